/*
 * Attaches MealDetailActivity's views to its fields by resource id, and clears them again. The
 * four list and refresh ids match MealActivity's binder. Seven header text fields are added, and
 * setHead fills them from the passed package. bind runs the parent binder first and then finds and
 * casts each view in turn. unbind runs the parent unbind and then clears every field bound here.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class MealDetailActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.MealDetailActivity>
        extends
        BaseActivity$$ViewBinder<T> {
    /**
     * Each view is found in source and then cast to the declared type of its field. A missing id,
     * or a view of the wrong type, stops binding with a message naming the quoted field.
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
        // These header ids must also be present in the detail layout, next to the shared list ids,
        // or the first lookup that misses will fail.
        view = finder.findRequiredView(source, R.id.meal_proname, "field 'mealProname'");
        target.mealProname = finder.castView(view, R.id.meal_proname, "field 'mealProname'");
        view = finder.findRequiredView(source, R.id.meal_time, "field 'mealTime'");
        target.mealTime = finder.castView(view, R.id.meal_time, "field 'mealTime'");
        view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
        target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
        view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
        target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
        view = finder.findRequiredView(source, R.id.order_meal, "field 'orderMeal'");
        target.orderMeal = finder.castView(view, R.id.order_meal, "field 'orderMeal'");
        view = finder.findRequiredView(source, R.id.order_yifan, "field 'orderYifan'");
        target.orderYifan = finder.castView(view, R.id.order_yifan, "field 'orderYifan'");
        view = finder.findRequiredView(source, R.id.order_weifan, "field 'orderWeifan'");
        target.orderWeifan = finder.castView(view, R.id.order_weifan, "field 'orderWeifan'");
    }

    /**
     * Every field set in bind is cleared here, including the header text views, so the activity
     * holds no view references after unbinding.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.listViewBase = null;
        target.refreshBase = null;
        target.listViewNodata = null;
        target.refresh_nodata_base = null;
        target.mealProname = null;
        target.mealTime = null;
        target.orderCode = null;
        target.orderPrice = null;
        target.orderMeal = null;
        target.orderYifan = null;
        target.orderWeifan = null;
    }
}
