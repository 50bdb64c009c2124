/*
 * Binds SettingActivity's clear-cache, modify-password, modify-phone and logout views by id. A
 * click on any of the four goes to the activity's single onClick, which tells them apart by view
 * id. bind runs the BaseActivity binder first, and unbind clears the four fields after the
 * superclass unbinds.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class SettingActivity$$ViewBinder<T extends SettingActivity> extends BaseActivity$$ViewBinder<T>{
    public SettingActivity$$ViewBinder() {
    }

    /**
     * Every view is required, so the layout must hold all four ids, including rel_modify_phone,
     * which the activity sets to GONE.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.rel_clear_cache, "field 'relClearCache' and method 'onClick'");
        target.relClearCache = finder.castView(view, R.id.rel_clear_cache, "field 'relClearCache'");
        // The debouncing listener turns a rapid double tap into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_modify_pwd, "field 'relModifyPwd' and method 'onClick'");
        target.relModifyPwd = finder.castView(view, R.id.rel_modify_pwd, "field 'relModifyPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rel_modify_phone, "field 'rel_modify_phone' and method 'onClick'");
        target.rel_modify_phone = finder.castView(view, R.id.rel_modify_phone, "field 'rel_modify_phone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
        target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are dropped; the listeners stay attached to the views.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.relClearCache = null;
        target.relModifyPwd = null;
        target.rel_modify_phone = null;
        target.btnLogout = null;
    }
}
