/*
 * Supplies only its layout id to BaseFragment; it sets up no views and ignores every event passed
 * to updateChildUI.
 */
package com.briroto.fengmao.ui.fragment;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;

public class NewIndexFragment extends BaseFragment {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_new_index;
    }

    @Override
    protected void onCreateViewInitViews() {

    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }
}
