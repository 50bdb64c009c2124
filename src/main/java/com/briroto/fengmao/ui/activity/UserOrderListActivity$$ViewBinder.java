/*
 * Binds the order list screen's four views for ButterKnife: the paged list with its
 * pull-to-refresh layout, and the empty-state list with its own refresh layout. bind runs the base
 * binder first and throws if any id is missing from the layout. unbind nulls the same four fields
 * after the base unbind, and no click listeners are set.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class UserOrderListActivity$$ViewBinder<T extends UserOrderListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.listView_base, "field 'listViewBase'");
        target.listViewBase = finder.castView(view,R.id.listView_base,"field 'listViewBase'");
        view = finder.findRequiredView(source, R.id.refresh_base, "field 'refreshBase'");
        target.refreshBase = finder.castView(view,R.id.refresh_base,"field 'refreshBase'");
        view = finder.findRequiredView(source, R.id.listView_nodata, "field 'listViewNodata'");
        target.listViewNodata = finder.castView(view,R.id.listView_nodata,"field 'listViewNodata'");
        view = finder.findRequiredView(source, R.id.refresh_nodata_base, "field 'refresh_nodata_base'");
        target.refresh_nodata_base = finder.castView(view,R.id.refresh_nodata_base,"field 'refresh_nodata_base'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.listViewBase = null;
        target.refreshBase = null;
        target.listViewNodata = null;
        target.refresh_nodata_base = null;
    }
}
