/*
 * Connects the reward-user screen's four view fields to its layout. bind finds each id in source
 * through the finder, casts it to the field's type and assigns it to target. unbind nulls the same
 * fields so the views are no longer held. findRequiredView fails, naming the field, when an id is
 * missing, so the layout must contain every id.
 */
package com.briroto.fengmao.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.widget.AutoLoadListView;

public class RewardUserFragment$$ViewBinder<T extends RewardUserFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each found view until it is cast.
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

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so after unbind none of the four views stays referenced by
    // target.
    target.listViewBase = null;
    target.refreshBase = null;
    target.listViewNodata = null;
    target.refresh_nodata_base = null;
  }
}
