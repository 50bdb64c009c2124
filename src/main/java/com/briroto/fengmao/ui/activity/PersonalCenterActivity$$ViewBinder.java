/*
 * Binds the account page's twelve views into PersonalCenterActivity's fields. It wires two of
 * them, the change-password row and the logout button, to the activity's single onClick(View).
 * bind looks up and casts each id in turn after the base binder has run. unbind nulls the same
 * twelve fields after the base binder has cleared its own.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class PersonalCenterActivity$$ViewBinder<T extends PersonalCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class views bind first. A missing id or a wrong view type makes bind throw, with the
    // quoted text naming the field.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.imageView_head, "field 'imageViewHead'");
    target.imageViewHead = finder.castView(view, R.id.imageView_head, "field 'imageViewHead'");
    view = finder.findRequiredView(source, R.id.rel_head, "field 'relHead'");
    target.relHead = finder.castView(view, R.id.rel_head, "field 'relHead'");
    view = finder.findRequiredView(source, R.id.tv_nickName, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nickName, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.rel_name, "field 'relName'");
    target.relName = finder.castView(view, R.id.rel_name, "field 'relName'");
    view = finder.findRequiredView(source, R.id.textView_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.castView(view, R.id.textView_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.rel_phone, "field 'relPhone'");
    target.relPhone = finder.castView(view, R.id.rel_phone, "field 'relPhone'");
    view = finder.findRequiredView(source, R.id.textView_address, "field 'textViewAddress'");
    target.textViewAddress = finder.castView(view, R.id.textView_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.rel_address, "field 'relAddress'");
    target.relAddress = finder.castView(view, R.id.rel_address, "field 'relAddress'");
    view = finder.findRequiredView(source, R.id.rel_modify_pwd, "field 'relModifyPwd' and method 'onClick'");
    target.relModifyPwd = finder.castView(view, R.id.rel_modify_pwd, "field 'relModifyPwd'");
    // Passing p0 through lets onClick switch on its id. Rapid repeat taps are dropped, so a double
    // tap opens one password page rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
    // Same handler as the row above; this tap reaches the btn_logout case and a double tap shows
    // one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // These two views are bound as fields only and get no click handler here.
    view = finder.findRequiredView(source, R.id.textView_weixin, "field 'textView_weixin'");
    target.textView_weixin = finder.castView(view, R.id.textView_weixin, "field 'textView_weixin'");
    view = finder.findRequiredView(source, R.id.rel_seting_pwd, "field 'rel_seting_pwd'");
    target.rel_seting_pwd = finder.castView(view, R.id.rel_seting_pwd, "field 'rel_seting_pwd'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Every bound field is cleared, including the ones without handlers, so the activity keeps no
    // view reference after unbind.
    target.imageViewHead = null;
    target.relHead = null;
    target.tvNickName = null;
    target.relName = null;
    target.textViewPhone = null;
    target.relPhone = null;
    target.textViewAddress = null;
    target.relAddress = null;
    target.relModifyPwd = null;
    target.btnLogout = null;
    target.textView_weixin = null;
    target.rel_seting_pwd = null;
  }
}
