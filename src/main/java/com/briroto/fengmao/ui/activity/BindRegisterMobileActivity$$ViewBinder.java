/*
 * Binds the registration screen's image, two input fields and next button into a
 * BindRegisterMobileActivity after the base binder runs, and routes taps on the button to the
 * activity's onClick. Unbind clears the four fields after the base unbind.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;
import com.briroto.fengmao.widget.ClearEditText;

public class BindRegisterMobileActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.BindRegisterMobileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.edit_username, "field 'editUsername'");
    target.editUsername = finder.castView(view, R.id.edit_username, "field 'editUsername'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    // The description names both the field and the method, since a missing btn_next would leave
    // both unbound.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // The debouncing listener drops rapid repeat taps, and the tapped view is not passed on
    // because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgCart = null;
    target.editUsername = null;
    target.userPhone = null;
    target.btnNext = null;
  }
}
