/*
 * Connects the eleven view fields of FragmentRechargeOther to views found by id in the source, and
 * wires the pay button's click to the fragment's onClick. Each lookup goes through
 * findRequiredView, so a missing id fails at bind time with the quoted field text, and castView
 * then converts the view to the field's type; viewTabs is kept as a plain View. unbind sets every
 * field bound here to null, and the fragment's network callbacks check for that null to drop
 * answers that arrive late.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.briroto.fengmao.R;
import com.briroto.fengmao.widget.MyTextView;

public class FragmentRechargeOther$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.FragmentRechargeOther> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewBanner, "field 'viewBanner'");
    target.viewBanner = finder.castView(view, R.id.viewBanner, "field 'viewBanner'");
    view = finder.findRequiredView(source, R.id.gonggao, "field 'gonggao'");
    target.gonggao = finder.castView(view, R.id.gonggao, "field 'gonggao'");
    view = finder.findRequiredView(source, R.id.guanzhu, "field 'guanzhu'");
    target.guanzhu = finder.castView(view, R.id.guanzhu, "field 'guanzhu'");
    view = finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view, R.id.tvPay, "field 'tvPay'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap on the pay button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_root, "field 'linRoot'");
    target.linRoot = finder.castView(view, R.id.lin_root, "field 'linRoot'");
    view = finder.findRequiredView(source, R.id.recylerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recylerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_tabs, "field 'viewTabs'");
    target.viewTabs = view;
    view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
    target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
    view = finder.findRequiredView(source, R.id.xRefreshView, "field 'xRefreshView'");
    target.xRefreshView = finder.castView(view, R.id.xRefreshView, "field 'xRefreshView'");
    view = finder.findRequiredView(source, R.id.lin_recycler, "field 'lin_recycler'");
    target.lin_recycler = finder.castView(view, R.id.lin_recycler, "field 'lin_recycler'");
    view = finder.findRequiredView(source, R.id.ic_chongzhi, "field 'ic_chongzhi'");
    target.ic_chongzhi = finder.castView(view, R.id.ic_chongzhi, "field 'ic_chongzhi'");
  }

  /**
   * Clears the fields so the views can be released; after this call, any code in the fragment that
   * reads them sees null.
   */
  @Override public void unbind(T target) {
    target.viewBanner = null;
    target.gonggao = null;
    target.guanzhu = null;
    target.tvPay = null;
    target.linRoot = null;
    target.recyclerView = null;
    target.viewTabs = null;
    target.frameContent = null;
    target.xRefreshView = null;
    target.lin_recycler = null;
    target.ic_chongzhi = null;
  }
}
