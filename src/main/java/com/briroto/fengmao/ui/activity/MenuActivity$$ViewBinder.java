/*
 * Connects MenuActivity's view fields to views in its layout for ButterKnife. bind looks up each
 * id in source, casts the view to the field's type and stores it on target. unbind sets the same
 * five fields back to null. Both methods call the BaseActivity binder first, so the base fields
 * are handled before these.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class MenuActivity$$ViewBinder<T extends MenuActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'");
        target.frameContent = finder.castView(view, R.id.frame_content, "field 'frameContent'");
        view = finder.findRequiredView(source, R.id.layout_shop, "field 'layoutShop'");
        target.layoutShop = finder.castView(view, R.id.layout_shop, "field 'layoutShop'");
        // The layout_chongzhi view goes into layoutCategory, because the description names the
        // field and not the id.
        view = finder.findRequiredView(source, R.id.layout_chongzhi, "field 'layoutCategory'");
        target.layoutCategory = finder.castView(view, R.id.layout_chongzhi, "field 'layoutCategory'");
        view = finder.findRequiredView(source, R.id.layout_user, "field 'layoutUser'");
        target.layoutUser = finder.castView(view, R.id.layout_user, "field 'layoutUser'");
        view = finder.findRequiredView(source, R.id.tab_container, "field 'tab_container'");
        target.tab_container = finder.castView(view, R.id.tab_container, "field 'tab_container'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing these references means the activity no longer holds its views after unbind.
        target.frameContent = null;
        target.layoutShop = null;
        target.layoutCategory = null;
        target.layoutUser = null;
        target.tab_container = null;
    }
}
