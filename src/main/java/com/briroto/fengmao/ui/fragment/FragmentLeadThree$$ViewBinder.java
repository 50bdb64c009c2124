/*
 * Binds the text view and the button of FragmentLeadThree, wires the button to the fragment's
 * onClick, and sets both fields back to null on unbind.
 */
package com.briroto.fengmao.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;

public class FragmentLeadThree$$ViewBinder<T extends FragmentLeadThree> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onClick'");
        target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvTime = null;
        target.btnGo = null;
    }
}
