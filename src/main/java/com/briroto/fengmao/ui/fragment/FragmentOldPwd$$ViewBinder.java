/*
 * Binds the three password inputs and the confirm button of FragmentOldPwd, sends confirm clicks
 * to the fragment's onClick, and sets all four fields back to null on unbind. Each field must keep
 * the type it has here, because castView casts every found view to the type of its field.
 */
package com.briroto.fengmao.ui.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.widget.ClearEditText;

public class FragmentOldPwd$$ViewBinder<T extends FragmentOldPwd> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.editText_old_pwd, "field 'editTextOldPwd'");
        target.editTextOldPwd = finder.castView(view, R.id.editText_old_pwd, "field 'editTextOldPwd'");
        view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
        target.editNewPwd = finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
        view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
        target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
        // The description names both the field and the method because this single lookup serves
        // the field assignment and the click listener; a missing id is reported with this text.
        view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.editTextOldPwd = null;
        target.editNewPwd = null;
        target.editPwd = null;
        target.btnConfirm = null;
    }
}
