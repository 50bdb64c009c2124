/*
 * Binds the guide screen's pager and container. bind runs the base binder, then finds each
 * required id in source, casts it to the field type and stores it on target; a missing id or wrong
 * view type makes bind fail. unbind runs the base unbind, then nulls both fields.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class GuidanceActivity$$ViewBinder<T extends com.briroto.fengmao.ui.activity.GuidanceActivity> extends BaseActivity$$ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.guidePages, "field 'viewPager_guide'");
        target.viewPager_guide = finder.castView(view, R.id.guidePages, "field 'viewPager_guide'");

        view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
        target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    }

    public void unbind(T target) {
        super.unbind(target);

        target.viewPager_guide = null;
        target.linearLayout1 = null;
    }
}
