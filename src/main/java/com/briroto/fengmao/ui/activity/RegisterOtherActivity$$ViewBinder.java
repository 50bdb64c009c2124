/*
 * Binds the password and confirm-password fields of a RegisterOtherActivity and sends clicks on
 * the confirm view to its no-argument onClick; unbind clears both fields.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class RegisterOtherActivity$$ViewBinder<T extends RegisterOtherActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_password, "field 'editTextPassword'");
    target.editTextPassword = finder.castView(view, R.id.editText_password, "field 'editTextPassword'");
    view = finder.findRequiredView(source, R.id.editText_confirm_password, "field 'editText_confirm_password'");
    target.editText_confirm_password = finder.castView(view, R.id.editText_confirm_password, "field 'editText_confirm_password'");
    // The confirm view is looked up only to attach the listener, so no field keeps it and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.textView_confirm, "method 'onClick'");
    // Debouncing drops repeat clicks until the main thread has processed the current one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editTextPassword = null;
    target.editText_confirm_password = null;
  }
}
