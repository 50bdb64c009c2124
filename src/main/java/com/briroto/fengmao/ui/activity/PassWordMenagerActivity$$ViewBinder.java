/*
 * Looks up the tab bar, the view under the tabs, the pager and the root layout by id and stores
 * them in a PassWordMenagerActivity, then nulls them on unbind. The base binder always runs first
 * in both methods.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class PassWordMenagerActivity$$ViewBinder<T extends PassWordMenagerActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.view_tabs, "field 'viewTabs'");
        // viewTabs is a plain View, so the lookup result is stored without a cast.
        target.viewTabs = view;
        view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
        target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
        view = finder.findRequiredView(source, R.id.lin_root, "field 'linRoot'");
        target.linRoot = finder.castView(view, R.id.lin_root, "field 'linRoot'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tabs = null;
        target.viewTabs = null;
        target.vpView = null;
        target.linRoot = null;
    }
}
