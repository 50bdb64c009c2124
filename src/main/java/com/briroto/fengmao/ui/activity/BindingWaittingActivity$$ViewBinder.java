/*
 * Connects BindingWaittingActivity to its layout: bind finds the cart image, the four text views
 * for contact, shop name, address and phone, the refresh button and the binding link, and stores
 * each in the activity. The refresh button and the binding link both call the same onClick(View),
 * passing the clicked view so the activity can switch on its id. unbind runs the parent's unbind
 * and then sets all seven fields back to null.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

public class BindingWaittingActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.BindingWaittingActivity> extends com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, com.briroto.fengmao.R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_user_name, "field 'textViewUserName'");
    target.textViewUserName = finder.castView(view, com.briroto.fengmao.R.id.textView_user_name, "field 'textViewUserName'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_shop_name, "field 'textViewShopName'");
    target.textViewShopName = finder.castView(view, com.briroto.fengmao.R.id.textView_shop_name, "field 'textViewShopName'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_shop_address, "field 'textViewShopAddress'");
    target.textViewShopAddress = finder.castView(view, com.briroto.fengmao.R.id.textView_shop_address, "field 'textViewShopAddress'");
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_shop_phone, "field 'textViewShopPhone'");
    target.textViewShopPhone = finder.castView(view, com.briroto.fengmao.R.id.textView_shop_phone, "field 'textViewShopPhone'");
    // The description names both the field and the method, so a missing-view error says what
    // needed it.
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.btn_refresh, "field 'btnRefresh' and method 'onClick'");
    target.btnRefresh = finder.castView(view, com.briroto.fengmao.R.id.btn_refresh, "field 'btnRefresh'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the clicked view; without it the activity could not tell the refresh button from
          // the binding link.
          target.onClick(p0);
        }
      });
    // The local view variable is reused here, so the refresh listener has to be attached before
    // this reassignment.
    view = finder.findRequiredView(source, com.briroto.fengmao.R.id.textView_binding, "field 'textViewBinding' and method 'onClick'");
    target.textViewBinding = finder.castView(view, com.briroto.fengmao.R.id.textView_binding, "field 'textViewBinding'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the activity's references to views it no longer shows.
    target.imgCart = null;
    target.textViewUserName = null;
    target.textViewShopName = null;
    target.textViewShopAddress = null;
    target.textViewShopPhone = null;
    target.btnRefresh = null;
    target.textViewBinding = null;
  }
}
