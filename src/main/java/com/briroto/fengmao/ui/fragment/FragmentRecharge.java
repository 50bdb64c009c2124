/*
 * Shows a two-tab recharge screen: a TabLayout over a ViewPager whose pages are a flow-recharge
 * child fragment and a bill-recharge child fragment. onCreateView binds the view fields first.
 * onCreateViewInitViews then builds the page list and adapter and links the tabs to the pager.
 * onDestroyView unbinds the fields, and events passed to updateChildUI are ignored.
 */
package com.briroto.fengmao.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.adapter.RechargeFragmentPaperAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentRecharge extends BaseFragment {

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.view_tabs)
    View viewTabs;
    @Bind(R.id.vp_view)
    ViewPager vpView;
    @Bind(R.id.lin_root)
    LinearLayout linRoot;

    /**
     * Listed in the same order as the pages added to list_fragment below: the flow page first,
     * then the bill page.
     */
    private String[] mTitleList = new String[]{"流量充值", "话费充值"};
    private List<Fragment> list_fragment;

    private RechargeFragmentPaperAdapter mViewPagerAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void onCreateViewInitViews() {

        list_fragment = new ArrayList<>();
        list_fragment.add(new FlowRechargeFragment());
        list_fragment.add(new BillRechargeFragment());

        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mViewPagerAdapter = new RechargeFragmentPaperAdapter(getChildFragmentManager(),
                mTitleList,list_fragment);
        vpView.setAdapter(mViewPagerAdapter);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setupWithViewPager(vpView);

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Compares the selected tab by identity with the first two tabs and moves the
                // pager to the matching page; any other tab is ignored.
                if(tab == tabs.getTabAt(0)){
                    vpView.setCurrentItem(0);
                }else if(tab == tabs.getTabAt(1)){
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The arguments bundle is empty; nothing in this class reads arguments.
     */
    public static FragmentRecharge newInstance(){
        Bundle args = new Bundle() ;
        FragmentRecharge fragment = new FragmentRecharge();
        fragment.setArguments(args);
        return fragment ;
    }
}
