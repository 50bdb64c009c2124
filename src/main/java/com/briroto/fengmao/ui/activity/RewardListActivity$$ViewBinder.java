package com.briroto.fengmao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

/**
 * Binder for RewardListActivity. The base binder runs first and no click handlers are attached.
 */
public class RewardListActivity$$ViewBinder<T extends RewardListActivity> extends BaseActivity$$ViewBinder<T>{
    public RewardListActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view = (View)finder.findRequiredView(source, R.id.tabs, "field \'tabs\'");
        target.tabs = (TabLayout)finder.castView(view, R.id.tabs, "field \'tabs\'");
        view = (View)finder.findRequiredView(source, R.id.view_tabs, "field \'viewTabs\'");
        // view_tabs is held as a plain View, so it needs no cast.
        target.viewTabs = view;
        view = (View)finder.findRequiredView(source, R.id.vp_view, "field \'vpView\'");
        target.vpView = (ViewPager)finder.castView(view, R.id.vp_view, "field \'vpView\'");
        view = (View)finder.findRequiredView(source, R.id.lin_root, "field \'linRoot\'");
        target.linRoot = (LinearLayout)finder.castView(view, R.id.lin_root, "field \'linRoot\'");
    }

    /**
     * Clears every bound field after the base fields are cleared.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tabs = null;
        target.viewTabs = null;
        target.vpView = null;
        target.linRoot = null;
    }
}
