/*
 * Binds RewardListActivity's tab strip, divider view, pager and root layout by id after the
 * BaseActivity binder has run, and clears them on unbind. viewTabs is stored as a plain View with
 * no cast, while the other three are cast to their field types. A missing id makes
 * findRequiredView fail.
 */
package com.briroto.fengmao.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.ui.activity.common.BaseActivity$$ViewBinder;

public class RewardListActivity$$ViewBinder<T extends RewardListActivity> extends BaseActivity$$ViewBinder<T>{
    public RewardListActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.view_tabs, "field 'viewTabs'");
        target.viewTabs = view;
        view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
        target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
        view = finder.findRequiredView(source, R.id.lin_root, "field 'linRoot'");
        target.linRoot = finder.castView(view, R.id.lin_root, "field 'linRoot'");
    }

    public void unbind(T target) {
        super.unbind(target);
        target.tabs = null;
        target.viewTabs = null;
        target.vpView = null;
        target.linRoot = null;
    }
}
