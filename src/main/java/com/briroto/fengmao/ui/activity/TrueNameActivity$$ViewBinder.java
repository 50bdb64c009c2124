/*
 * Generated ButterKnife binder for the real-name screen. bind runs the parent binding first, then
 * fills the name field, the ID number field and the submit text view from required views. It also
 * attaches a click listener that calls the activity's onClick. unbind clears the three fields
 * after the parent has unbound.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class TrueNameActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.TrueNameActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.editText_id_name, "field 'editTextIdName'");
    target.editTextIdName = finder.castView(view, R.id.editText_id_name, "field 'editTextIdName'");
    view = finder.findRequiredView(source, R.id.editText_id_number, "field 'editTextIdNumber'");
    target.editTextIdNumber = finder.castView(view, R.id.editText_id_number, "field 'editTextIdNumber'");
    // The description names both the field and the method, so a missing view fails with a message
    // that covers both uses.
    view = finder.findRequiredView(source, R.id.textView_complete_register, "field 'textViewCompleteRegister' and method 'onClick'");
    target.textViewCompleteRegister = finder.castView(view, R.id.textView_complete_register, "field 'textViewCompleteRegister'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap does not
    // call onClick twice in a row.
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

    target.editTextIdName = null;
    target.editTextIdNumber = null;
    target.textViewCompleteRegister = null;
  }
}
