/*
 * Connects FragmentRecharge's four view fields to views found by id in the given source, and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description when the view is missing, and then casts the view to the field's type;
 * viewTabs stays a plain View. unbind sets the same four fields to null.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;

public class FragmentRecharge$$ViewBinder<T extends com.briroto.fengmao.ui.fragment.FragmentRecharge> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.view_tabs, "field 'viewTabs'");
    target.viewTabs = view;
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
    target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
    view = finder.findRequiredView(source, R.id.lin_root, "field 'linRoot'");
    target.linRoot = finder.castView(view, R.id.lin_root, "field 'linRoot'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.viewTabs = null;
    target.vpView = null;
    target.linRoot = null;
  }
}
