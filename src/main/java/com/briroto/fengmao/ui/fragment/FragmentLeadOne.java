/*
 * First guide page. It only supplies its static layout and leaves view setup and event handling
 * empty.
 */
package com.briroto.fengmao.ui.fragment;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;

/**
 * 引导页第1页
 */
public class FragmentLeadOne extends BaseFragment {

    @Override
    protected int initLayoutId() {
        return R.layout.viewpager_lead1;
    }

    @Override
    protected void onCreateViewInitViews() {

    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }
}
