/*
 * Binds the phone-binding screen's two text fields and two tappable text views into a
 * BindUserMobileActivity after the base binder runs. Both tappable views feed the same
 * onClick(View), passing the tapped view so the activity can branch on its id. Unbind nulls the
 * four fields after the base unbind.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class BindUserMobileActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.BindUserMobileActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_tel, "field 'editTextTel'");
    target.editTextTel = finder.castView(view, R.id.editText_tel, "field 'editTextTel'");
    view = finder.findRequiredView(source, R.id.editText_erification_code, "field 'editTextErificationCode'");
    target.editTextErificationCode = finder.castView(view, R.id.editText_erification_code, "field 'editTextErificationCode'");
    // Each click view gets its own debouncing listener, which drops rapid repeat taps on that
    // view.
    view = finder.findRequiredView(source, R.id.textView_getcode, "field 'textViewGetcode' and method 'onClick'");
    target.textViewGetcode = finder.castView(view, R.id.textView_getcode, "field 'textViewGetcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complete-register view shares onClick with the get-code view; the id of p0 decides which
    // check runs.
    view = finder.findRequiredView(source, R.id.textView_complete_register, "field 'textViewCompleteRegister' and method 'onClick'");
    target.textViewCompleteRegister = finder.castView(view, R.id.textView_complete_register, "field 'textViewCompleteRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editTextTel = null;
    target.editTextErificationCode = null;
    target.textViewGetcode = null;
    target.textViewCompleteRegister = null;
  }
}
