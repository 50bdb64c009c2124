/*
 * Binds the pay-success screen's seven views into PaySuccessActivity's fields and sends taps on
 * the confirm button to its onClick. bind looks up each id in the source, casts the view to the
 * field's type and assigns it. unbind nulls the same fields after the base binder has cleared its
 * own.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class PaySuccessActivity$$ViewBinder<T extends PaySuccessActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views are bound first. A missing id makes findRequiredView throw, and the quoted
    // text names the field in that error.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.mobile, "field 'textViewMobile'");
    target.textViewMobile = finder.castView(view, R.id.mobile, "field 'textViewMobile'");
    view = finder.findRequiredView(source, R.id.mobile_ll, "field 'mobileLl'");
    target.mobileLl = finder.castView(view, R.id.mobile_ll, "field 'mobileLl'");
    view = finder.findRequiredView(source, R.id.order_code, "field 'orderCode'");
    target.orderCode = finder.castView(view, R.id.order_code, "field 'orderCode'");
    view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
    target.goodsNameText = finder.castView(view, R.id.goods_name_text, "field 'goodsNameText'");
    view = finder.findRequiredView(source, R.id.order_total, "field 'orderTotal'");
    target.orderTotal = finder.castView(view, R.id.order_total, "field 'orderTotal'");
    view = finder.findRequiredView(source, R.id.textView_confirm, "field 'textViewConfirm' and method 'onClick'");
    target.textViewConfirm = finder.castView(view, R.id.textView_confirm, "field 'textViewConfirm'");
    // DebouncingOnClickListener drops further taps until a re-enable posted to the main thread has
    // run. A quick double tap therefore launches the order list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgCart = null;
    target.textViewMobile = null;
    target.mobileLl = null;
    target.orderCode = null;
    target.goodsNameText = null;
    target.orderTotal = null;
    target.textViewConfirm = null;
  }
}
