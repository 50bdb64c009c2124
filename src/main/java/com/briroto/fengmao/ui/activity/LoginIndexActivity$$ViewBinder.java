/*
 * Binds LoginIndexActivity's image and three buttons from the inflated source. Taps on the login,
 * register and Weixin buttons go to the activity's single onClick. unbind clears all four
 * references after the base binder's.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class LoginIndexActivity$$ViewBinder<T extends LoginIndexActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent class's bound members are set first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this id; the quoted text is the member name used
    // in that error.
    view = finder.findRequiredView(source, R.id.img_cart, "field 'imgCart'");
    target.imgCart = finder.castView(view, R.id.img_cart, "field 'imgCart'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // Each clickable view gets its own debouncing wrapper, so rapid repeat taps collapse into one
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weixin, "field 'btn_weixin' and method 'onClick'");
    target.btn_weixin = finder.castView(view, R.id.btn_weixin, "field 'btn_weixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields stops the activity from keeping view references once unbound.
    target.imgCart = null;
    target.btnLogin = null;
    target.btnRegister = null;
    target.btn_weixin = null;
  }
}
