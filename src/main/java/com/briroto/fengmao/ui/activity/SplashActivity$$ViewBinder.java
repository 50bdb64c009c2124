/*
 * Generated ButterKnife binder: bind runs the parent binder first, then finds the required view
 * with id rell in the source and stores it in the activity's rell field; unbind calls the parent
 * and then clears that reference.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class SplashActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.SplashActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rell, "field 'rell'");
    target.rell = finder.castView(view, R.id.rell, "field 'rell'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rell = null;
  }
}
