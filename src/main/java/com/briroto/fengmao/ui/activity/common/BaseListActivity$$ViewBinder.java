/*
 * Binds the three required views of the list screen into the activity's public fields, after the
 * base binder has run: the main list, the empty-state list and the swipe refresh container. Unbind
 * nulls all three after the base unbind. If an id is missing, the bind fails at once and the error
 * names the quoted field.
 */
package com.briroto.fengmao.ui.activity.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;

public class BaseListActivity$$ViewBinder<T extends BaseListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.listView_base, "field 'listViewBase'");
        target.listViewBase = finder.castView(view, R.id.listView_base, "field 'listViewBase'");
        view = finder.findRequiredView(source, R.id.listView_nodata, "field 'listViewNodata'");
        target.listViewNodata = finder.castView(view, R.id.listView_nodata, "field 'listViewNodata'");
        view = finder.findRequiredView(source, R.id.refresh_base, "field 'refreshBase'");
        target.refreshBase = finder.castView(view, R.id.refresh_base, "field 'refreshBase'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.listViewBase = null;
        target.listViewNodata = null;
        target.refreshBase = null;
    }
}
