/*
 * Binds a BaseActivity's title bar. bind looks up the required base_titleBar view by id and casts
 * it into the field, failing if the layout lacks that id. unbind sets the field back to null.
 */
package com.briroto.fengmao.ui.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_titleBar, "field 'base_titleBar'");
    target.base_titleBar = finder.castView(view, R.id.base_titleBar, "field 'base_titleBar'");
  }

  @Override public void unbind(T target) {
    target.base_titleBar = null;
  }
}
