/*
 * Wires ResetPwdActivity's six view fields to their layout views by id and sends clicks on the
 * get-code and complete views to the activity's onClick. bind first lets the BaseActivity binder
 * bind the inherited views. It then looks up each required view, casts it to the field's type and
 * stores it. unbind clears the same fields after the superclass has cleared its own.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> extends BaseActivity$$ViewBinder<T>{
    public ResetPwdActivity$$ViewBinder() {
    }

    /**
     * findRequiredView fails with the quoted description when an id is absent from the source, so
     * the layout must contain every id used here. target is final because the click listeners
     * capture it.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.editText_tel, "field 'editTextTel'");
        target.editTextTel = finder.castView(view, R.id.editText_tel, "field 'editTextTel'");
        view = finder.findRequiredView(source, R.id.editText_erification_code, "field 'editTextErificationCode'");
        target.editTextErificationCode = finder.castView(view, R.id.editText_erification_code, "field 'editTextErificationCode'");
        view = finder.findRequiredView(source, R.id.textView_getcode, "field 'textView_getcode' and method 'onClick'");
        target.textView_getcode = finder.castView(view, R.id.textView_getcode, "field 'textView_getcode'");
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap gives
        // one onClick call and one SMS request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.editText_password, "field 'editTextPassword'");
        target.editTextPassword = finder.castView(view, R.id.editText_password, "field 'editTextPassword'");
        view = finder.findRequiredView(source, R.id.imageView_eye, "field 'imageViewEye'");
        target.imageViewEye = finder.castView(view, R.id.imageView_eye, "field 'imageViewEye'");
        view = finder.findRequiredView(source, R.id.textView_complete_register, "field 'textViewCompleteRegister' and method 'onClick'");
        target.textViewCompleteRegister = finder.castView(view, R.id.textView_complete_register, "field 'textViewCompleteRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are dropped; the listeners set in bind stay on the views.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.editTextTel = null;
        target.editTextErificationCode = null;
        target.textView_getcode = null;
        target.editTextPassword = null;
        target.imageViewEye = null;
        target.textViewCompleteRegister = null;
    }
}
