/*
 * Shows the distributor name and phone number passed in as the "nickName" and "mobile" extras
 * after a bind request answered with 2, and lets the user continue to the menu page.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

public class BindingMessageActivity extends BaseActivity {

    @Bind(R.id.textView_shop_name)
    TextView textViewShopName;
    @Bind(R.id.textView_shop_phone)
    TextView textViewShopPhone;
    @Bind(R.id.btn_use)
    Button btnUse;

    private String nickName, mobile;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login_bunding;
    }

    @Override
    protected void onCreateInitView() {
        // Each extra is checked on its own, so a missing one leaves its text view as the layout
        // set it.
        if (getIntent() != null && getIntent().getStringExtra("nickName") != null) {
            nickName = getIntent().getStringExtra("nickName");
            textViewShopName.setText(nickName);
        }
        if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
            mobile = getIntent().getStringExtra("mobile");
            textViewShopPhone.setText(mobile);
        }

    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @OnClick(R.id.btn_use)
    public void onClick() {
        Intent mIntent = new Intent(getThis(), MenuActivity.class);
        startActivity(mIntent);
        // finish removes this page, so going back from the menu does not return here.
        finish();
    }

    /**
     * Left empty, so the back key does nothing on this page.
     */
    @Override
    public void onBackPressed() {
    }
}
