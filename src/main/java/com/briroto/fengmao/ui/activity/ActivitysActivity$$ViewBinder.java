/*
 * Wires the list screen's four views into an ActivitysActivity after the base binder has bound the
 * shared views, and clears them again on unbind. Each view is looked up as required, so a layout
 * missing one of these ids fails at bind time, with the quoted field name in the message.
 */
package com.briroto.fengmao.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;
import com.briroto.fengmao.widget.AutoLoadListView;

public class ActivitysActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.ActivitysActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listView_base, "field 'listViewBase'");
    target.listViewBase = finder.castView(view, R.id.listView_base, "field 'listViewBase'");
    view = finder.findRequiredView(source, R.id.refresh_base, "field 'refreshBase'");
    target.refreshBase = finder.castView(view, R.id.refresh_base, "field 'refreshBase'");
    view = finder.findRequiredView(source, R.id.listView_nodata, "field 'listViewNodata'");
    target.listViewNodata = finder.castView(view, R.id.listView_nodata, "field 'listViewNodata'");
    view = finder.findRequiredView(source, R.id.refresh_nodata_base, "field 'refresh_nodata_base'");
    target.refresh_nodata_base = finder.castView(view, R.id.refresh_nodata_base, "field 'refresh_nodata_base'");
  }

  /**
   * Nulls the four fields after the base unbind, so the activity holds no reference to these views
   * once it is detached.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.listViewBase = null;
    target.refreshBase = null;
    target.listViewNodata = null;
    target.refresh_nodata_base = null;
  }
}
