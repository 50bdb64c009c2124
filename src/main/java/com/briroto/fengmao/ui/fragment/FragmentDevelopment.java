/*
 * A fragment that only shows the fragment_development layout, with no view setup and no event
 * handling.
 */
package com.briroto.fengmao.ui.fragment;

import android.os.Bundle;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;

public class FragmentDevelopment extends BaseFragment {

    /**
     * Returns a new instance with an empty argument bundle attached.
     */
    public static FragmentDevelopment newInstance(){
        Bundle args = new Bundle();
        FragmentDevelopment fragment = new FragmentDevelopment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_development;
    }

    @Override
    protected void onCreateViewInitViews() {
    }
    @Override
    protected void updateChildUI(BaseEvent event) {
    }
}
