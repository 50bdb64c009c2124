/*
 * Attaches MealActivity's views to its fields by resource id, and clears them again. bind first
 * runs the parent binder so the base activity's own views are set. It then finds each required
 * view in source and casts it to the field's type. unbind clears the same six fields after the
 * parent's unbind.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class MealActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.MealActivity>
        extends
        BaseActivity$$ViewBinder<T> {
    /**
     * findRequiredView fails instead of returning null when an id is missing, so every id listed
     * here must exist in the activity's layout. The quoted string names the field in that failure
     * message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.listView_base, "field 'listViewBase'");
        target.listViewBase = finder.castView(view, R.id.listView_base, "field 'listViewBase'");
        view = finder.findRequiredView(source, R.id.refresh_base, "field 'refreshBase'");
        target.refreshBase =
                finder.castView(view, R.id.refresh_base, "field 'refreshBase'");
        view = finder.findRequiredView(source, R.id.listView_nodata, "field 'listViewNodata'");
        target.listViewNodata =
                finder.castView(view, R.id.listView_nodata, "field 'listViewNodata'");
        view = finder.findRequiredView(source, R.id.refresh_nodata_base,
                "field 'refresh_nodata_base'");
        target.refresh_nodata_base =
                finder.castView(view, R.id.refresh_nodata_base, "field 'refresh_nodata_base'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    /**
     * Clearing the fields drops this activity's references to the view tree. The parent unbind
     * runs first and clears the base activity's fields.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.listViewBase = null;
        target.refreshBase = null;
        target.listViewNodata = null;
        target.refresh_nodata_base = null;
        target.tvTime = null;
        target.tvMoney = null;
    }
}
