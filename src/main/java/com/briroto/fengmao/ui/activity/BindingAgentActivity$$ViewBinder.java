/*
 * Connects BindingAgentActivity to its layout: bind looks up the name field, the phone field and
 * the next button by id, stores them in the activity's fields and routes button clicks to onClick,
 * while unbind clears those fields again. The parent binder runs first in each method, so the base
 * activity's views are handled before these.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

public class BindingAgentActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.BindingAgentActivity> extends com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, using the quoted description, when the id is absent, so a layout
    // lacking any of these views fails at bind time rather than on first use.
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.edit_username, "field 'editUsername'");
    target.editUsername = finder.castView(view, com.briroto.fengmao.R.id.edit_username, "field 'editUsername'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, com.briroto.fengmao.R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = finder.castView(view, com.briroto.fengmao.R.id.btn_next, "field 'btn_next'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editUsername = null;
    target.userPhone = null;
    target.btn_next = null;
  }
}
