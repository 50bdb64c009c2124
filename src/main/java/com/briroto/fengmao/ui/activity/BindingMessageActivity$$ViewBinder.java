/*
 * Connects BindingMessageActivity to its layout: bind finds the shop name and phone text views and
 * the use button, stores them in the activity and sends button clicks to its no-argument onClick.
 * unbind sets the three fields back to null after the parent binder has cleared its own.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

public class BindingMessageActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.BindingMessageActivity> extends com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_shop_name, "field 'textViewShopName'");
    target.textViewShopName = finder.castView(view, com.briroto.fengmao.R.id.textView_shop_name, "field 'textViewShopName'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_shop_phone, "field 'textViewShopPhone'");
    target.textViewShopPhone = finder.castView(view, com.briroto.fengmao.R.id.textView_shop_phone, "field 'textViewShopPhone'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.btn_use, "field 'btnUse' and method 'onClick'");
    target.btnUse = finder.castView(view, com.briroto.fengmao.R.id.btn_use, "field 'btnUse'");
    // The debouncing listener drops a second click that comes before it re-enables itself on the
    // main thread, so a quick double tap calls onClick once and the menu page opens once.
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

    target.textViewShopName = null;
    target.textViewShopPhone = null;
    target.btnUse = null;
  }
}
