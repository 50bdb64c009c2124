/*
 * Connects ModifyPwdActivity's view fields to views in its layout for ButterKnife, after the
 * BaseActivity binder has run. bind looks up each id in source, casts the view to the field's type
 * and stores it on target. It also routes taps on submit_btn to target.onClick. unbind later sets
 * the six fields back to null.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.editText_old_pwd, "field 'editText_old_pwd'");
        target.editText_old_pwd = finder.castView(view, R.id.editText_old_pwd, "field 'editText_old_pwd'");
        view = finder.findRequiredView(source, R.id.editText_new_pwd, "field 'editText_new_pwd'");
        target.editText_new_pwd = finder.castView(view, R.id.editText_new_pwd, "field 'editText_new_pwd'");
        view = finder.findRequiredView(source, R.id.editText_password, "field 'editText_password'");
        target.editText_password = finder.castView(view, R.id.editText_password, "field 'editText_password'");
        view = finder.findRequiredView(source, R.id.imageView_eye, "field 'imageView_eye'");
        target.imageView_eye = finder.castView(view, R.id.imageView_eye, "field 'imageView_eye'");
        // The description names both the field and the method, because the same view backs
        // submit_btn and the click handler.
        view = finder.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'onClick'");
        target.submit_btn = finder.castView(view, R.id.submit_btn, "field 'submit_btn'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one's
        // re-enable post has run, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_old_pwd, "field 'lin_old_pwd'");
        target.lin_old_pwd = finder.castView(view, R.id.lin_old_pwd, "field 'lin_old_pwd'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the click listener set in bind stays on the view.
        target.editText_old_pwd = null;
        target.editText_new_pwd = null;
        target.editText_password = null;
        target.imageView_eye = null;
        target.submit_btn = null;
        target.lin_old_pwd = null;
    }
}
