/*
 * Shows the fragment_recharge layout with a tab bar and a pager bound by id. Both setup hooks are
 * empty, so this class itself fills no tabs or pages and reacts to no events.
 */
package com.briroto.fengmao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

public class PassWordMenagerActivity extends BaseActivity {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.view_tabs)
    View viewTabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;
    @Bind(R.id.lin_root)
    LinearLayout linRoot;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void onCreateInitView() {

    }

    @Override
    protected void updateChildUI(BaseEvent baseEvent) {

    }


}
