/*
 * Shows the third lead page; its only action is the button that leaves the lead pages for the
 * login entry screen.
 */
package com.briroto.fengmao.ui.fragment;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.LoginIndexActivity;

public class FragmentLeadThree extends BaseFragment {

    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.btn_go)
    Button btnGo;

    @Override
    protected int initLayoutId() {
        return R.layout.viewpager_page3;
    }

    @Override
    protected void onCreateViewInitViews() {

    }

    @Override
    protected void updateChildUI(BaseEvent event) {
    }

    @OnClick(R.id.btn_go)
    public void onClick() {
        Intent mIntent = new Intent(getActivity(), LoginIndexActivity.class);
        startActivity(mIntent);
        // Finishing the host activity removes it from the back stack, so pressing back from the
        // login entry screen does not return to these pages.
        getActivity().finish();
    }
}
