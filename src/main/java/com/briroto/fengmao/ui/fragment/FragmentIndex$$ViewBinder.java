/*
 * Fills the view fields of FragmentIndex from its inflated layout and clears them again. bind
 * looks up each view by resource id through the Butter Knife finder and casts it to the field's
 * declared type. unbind sets the same six fields back to null, so both methods have to stay in
 * step with the @Bind fields of the fragment.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briroto.fengmao.R;

public class FragmentIndex$$ViewBinder<T extends FragmentIndex> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent,
        // so every id here must exist in the fragment's layout; castView then casts the view to
        // the type of the target field.
        view = finder.findRequiredView(source, R.id.recylerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recylerview, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
        target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
        view = finder.findRequiredView(source, R.id.viewBanner, "field 'viewBanner'");
        target.viewBanner = finder.castView(view, R.id.viewBanner, "field 'viewBanner'");
        view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay'");
        target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
        view = finder.findRequiredView(source, R.id.gonggao, "field 'gonggao'");
        target.gonggao = finder.castView(view, R.id.gonggao, "field 'gonggao'");
        view = finder.findRequiredView(source, R.id.guanzhu, "field 'guanzhu'");
        target.guanzhu = finder.castView(view, R.id.guanzhu, "field 'guanzhu'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.xRefreshView = null;
        target.viewBanner = null;
        target.tvPay = null;
        target.gonggao = null;
        target.guanzhu = null;
    }
}
