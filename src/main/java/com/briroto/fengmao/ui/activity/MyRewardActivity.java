/*
 * Shows the user's reward account. onCreateInitView sets the title, links the title bar's right
 * text to RewardListActivity and builds mOnNext. It then requests the cash account once. The reply
 * fills the balance, untransferred and transferred amounts, and keeps the transferred amount in
 * tixianok. Tapping complete-register checks that amount before going further.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.UserCashAccountResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import java.math.BigDecimal;

import rx.Observable;

/**
 * 我的奖励
 */
public class MyRewardActivity extends BaseActivity {

    @Bind(R.id.textView_complete_register) TextView textViewCompleteRegister;
    private SubscriberOnNextListener mOnNext;

    @Bind(R.id.tv_my_reward)
    TextView tvMyReward;
    @Bind(R.id.tv_my_tixianok)
    TextView tvMyTixianok;
    @Bind(R.id.tv_my_tixianno)
    TextView tvMyTixianno;

    /**
     * Stays "0" until a reply arrives, so a tap made before that shows the toast.
     */
    private String tixianok = "0";

    @Override
    protected int initLayoutId() {
        return R.layout.activity_my_reward;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("我的奖励");
        base_titleBar.setRightText("奖励记录");
        // The "奖励记录" text on the right of the title bar opens RewardListActivity.
        base_titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getThis(),RewardListActivity.class);
                getThis().startActivity(intent);
            }
        });

        // Each of the three views gets its value straight from the response; only the transferred
        // amount is also stored for onClick.
        mOnNext = new SubscriberOnNextListener<UserCashAccountResponse>() {

            @Override
            public void onNext(UserCashAccountResponse response) {
                if(response!=null && !"".equals(response) ){


                    tvMyReward.setText( response.getAccBalance() );
                    tvMyTixianno.setText( response.getUnTransferAcct() );
                    tvMyTixianok.setText( response.getTransferAcct() );
                    tixianok = response.getTransferAcct();
                }
            }

            @Override
            public void onError() {

            }
        };

        // The account is fetched once per view setup; nothing here fetches it again later.
        getUserCashAccount();
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * Builds the account request from the session fields inherited from BaseActivity. It maps the
     * reply through HttpResultFunc to a UserCashAccountResponse and subscribes with mOnNext.
     */
    void  getUserCashAccount(){
        Observable<UserCashAccountResponse> observable =  HttpMethods.getInstance().getmApiService().getUserCashAccount(appsessionid,currtentTime,appsessionsign)
                .map(new HttpResultFunc<UserCashAccountResponse>());
        HttpMethods.getInstance().toSubscribe(observable ,new NoProgressSubcriber(getThis(),mOnNext));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's view fields after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.textView_complete_register)
    public void onClick() {
        // tixianok is a money string compared as a decimal: "0", "0.00" or "-5" shows the toast.
        if(new BigDecimal(tixianok).compareTo(BigDecimal.ZERO)<=0){
            Toast.makeText(getThis(), "可提现金额必须大于0", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
