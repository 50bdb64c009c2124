/*
 * Shows two tabbed pages, a referred-user list and a referred-user order list, in a ViewPager fed
 * by a RechargeFragmentPaperAdapter and linked to a fixed-mode TabLayout. The title array and the
 * fragment list are parallel. Index 0 pairs the first title with RewardUserFragment, and index 1
 * pairs the second with RewardOrderFragment, so their orders must match.
 */
package com.briroto.fengmao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.ui.adapter.RechargeFragmentPaperAdapter;
import com.briroto.fengmao.ui.fragment.RewardOrderFragment;
import com.briroto.fengmao.ui.fragment.RewardUserFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐用户列表
 */

public class RewardListActivity extends BaseActivity {
    private String[]                 mTitleList  = new String[]{"推荐用户列表",
            "推荐用户订单"};
    private RechargeFragmentPaperAdapter mViewPagerAdapter;
    private List<Fragment>           list_fragment;          //Tab页面列表
    @Bind(R.id.tabs)
    TabLayout                        tabs;
    @Bind(R.id.view_tabs)
    View                             viewTabs;
    @Bind(R.id.vp_view)
    ViewPager                        vpView;
    @Bind(R.id.lin_root)
    LinearLayout                     linRoot;


    @Override
    protected int initLayoutId() {
        // This layout must contain the tabs, view_tabs, vp_view and lin_root ids that the binder
        // requires.
        return R.layout.fragment_recharge;
    }

    @Override
    protected void onCreateInitView() {
        
        list_fragment = new ArrayList<>();
        list_fragment.add(new RewardUserFragment());  //左
        list_fragment.add(new RewardOrderFragment());

        mViewPagerAdapter = new RechargeFragmentPaperAdapter(getSupportFragmentManager(), mTitleList, list_fragment);
        vpView.setAdapter(mViewPagerAdapter);

        tabs.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must run after
        // setAdapter.
        tabs.setupWithViewPager(vpView);
        // Selecting tab 0 or 1 moves the pager to the same index; any other tab is ignored.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == tabs.getTabAt(0)) {
                    vpView.setCurrentItem(0);
                } else if (tab == tabs.getTabAt(1)) {
                    vpView.setCurrentItem(1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

   

    @Override
    protected void updateChildUI(BaseEvent event) {

    }
}
