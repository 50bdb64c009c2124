/*
 * Connects the fragment's four view fields to views found by id in the given source, and clears
 * them again. bind looks up each required id and casts it to the field's type, with a message that
 * names the field for the error when a view is missing. unbind sets all four to null, which the
 * fragment's callbacks check so they can drop answers that arrive after its view is gone.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.briroto.fengmao.R;

public class BillRechargeFragment$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.BillRechargeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chongzhimobile, "field 'chongzhimobile'");
    target.chongzhimobile = finder.castView(view, R.id.chongzhimobile, "field 'chongzhimobile'");
    view = finder.findRequiredView(source, R.id.recylerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recylerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.yunyingshang, "field 'yunyingshang'");
    target.yunyingshang = finder.castView(view, R.id.yunyingshang, "field 'yunyingshang'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
  }

  @Override public void unbind(T target) {
    target.chongzhimobile = null;
    target.recyclerView = null;
    target.yunyingshang = null;
    target.xRefreshView = null;
  }
}
