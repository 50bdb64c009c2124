/*
 * Wires the registration screen's views into a RegisterActivity after the base binder has run:
 * bind looks up five views by id, stores them in the activity's fields, and routes clicks on the
 * get-code label and the confirm button to the activity's onClick, while unbind clears those
 * fields again.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class bindings are applied before this screen's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.editText_tel, "field 'editTextTel'");
    target.editTextTel = finder.castView(view, R.id.editText_tel, "field 'editTextTel'");
    view = finder.findRequiredView(source, R.id.editText_erification_code, "field 'editTextErificationCode'");
    target.editTextErificationCode = finder.castView(view, R.id.editText_erification_code, "field 'editTextErificationCode'");
    view = finder.findRequiredView(source, R.id.textView_getcode, "field 'textView_getcode' and method 'onClick'");
    target.textView_getcode = finder.castView(view, R.id.textView_getcode, "field 'textView_getcode'");
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a double tap does not reach onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.editText_password, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.editText_password, "field 'editTextPassword'");
    view = finder.findRequiredView(source, R.id.textView_confirm, "field 'textViewCompleteRegister' and method 'onClick'");
    target.textViewCompleteRegister = finder.castView(view, R.id.textView_confirm, "field 'textViewCompleteRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.editTextTel = null;
    target.editTextErificationCode = null;
    target.textView_getcode = null;
    target.editTextPassword = null;
    target.textViewCompleteRegister = null;
  }
}
