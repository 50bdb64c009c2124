/*
 * Lets a user enter a distributor name and phone number, checks them, and sends a binding request
 * whose reply decides where the user goes next. onCreateInitView must run first because it builds
 * the reply listener that userBinding hands to the subscriber. An optional "type" extra marks a
 * launch from the waiting page: the back arrow shows, a "1" reply sends a result back instead of
 * opening a new page, and back only closes this screen.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.ClearEditText;

import rx.Observable;

public class BindingAgentActivity extends BaseActivity {

    @Bind(R.id.edit_username)
    ClearEditText editUsername;
    @Bind(R.id.user_phone)
    ClearEditText userPhone;
    @Bind(R.id.btn_next)
    Button btn_next;

    /**
     * mType holds the "type" extra and stays null on a normal launch; nickName and mobile are
     * filled by checkInfo just before the request and are reused when the reply is 2.
     */
    private String mType, nickName, mobile;
    private SubscriberOnNextListener mOnNext;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_bound_distributor;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("绑定经销商");
        base_titleBar.setLeftImageVisibility(View.GONE);
        // The back arrow is hidden by default and is only shown when a caller passed "type", since
        // that caller is waiting for a result.
        if (getIntent() != null && getIntent().getStringExtra("type") != null) {
            mType = getIntent().getStringExtra("type");
            base_titleBar.setLeftImageVisibility(View.VISIBLE);
        }

        editUsername.SetTip(R.string.hint_name);
        userPhone.SetTip(R.string.hint_phone);
        userPhone.SetIsPhone();

        mOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                if (!TextUtils.isEmpty(res)) {
                    // A reply of "1" goes to the waiting page and "2" goes to the summary page; an
                    // empty reply or any other number leaves the user on this screen.
                    switch (Integer.parseInt(res)) {
                        //跳到绑定等待页面，从等待页面进入时只返回结果
                        case 1:
                            Intent mIntent = new Intent(getThis(), BindingWaittingActivity.class);
                            // With no type the waiting page is opened; with a type the caller is
                            // the waiting page, so this screen only reports RESULT_OK before
                            // closing.
                            if (TextUtils.isEmpty(mType)) {
                                startActivity(mIntent);
                            } else {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                            break;
                        //跳到绑定信息页面，显示填写的姓名和手机号
                        case 2:
                            Intent mIntent2 = new Intent(getThis(), BindingMessageActivity.class);
                            mIntent2.putExtra("nickName", nickName);
                            mIntent2.putExtra("mobile", mobile);
                            startActivity(mIntent2);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onError() {

            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * 校验填写的经销商姓名和手机号
     */
    private void checkInfo() {
        // The checks run in order and stop at the first failure with a toast; nickName is stored
        // as soon as the name passes, even if the phone check later fails.
        if (TextUtils.isEmpty(editUsername.editText.getText().toString().trim())) {
            Toast.makeText(getThis(), "经销商姓名不能为空", Toast.LENGTH_SHORT).show();
        } else {
            nickName = editUsername.editText.getText().toString().trim();
            if (TextUtils.isEmpty(userPhone.editText.getText().toString().trim())) {
                Toast.makeText(getThis(), "经销商手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (userPhone.editText.getText().toString().trim().length() < 11) {
                Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
            } else {
                if (!RegexHepler.isPhoneNumer(userPhone.editText.getText().toString().trim())) {
                    Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
                } else {
                    mobile = userPhone.editText.getText().toString().trim();
                    userBinding();
                }
            }
        }
    }

    /**
     * 提交绑定请求
     */
    private void userBinding() {
        Observable observable = HttpMethods.getInstance().getmApiService()
                .userBingding(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C", mobile, nickName)
                .map(new HttpResultFunc<String>());
        // The subscriber reports to mOnNext, so the reply is handled by the switch built in
        // onCreateInitView.
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<String>(getThis(), mOnNext));
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        checkInfo();
    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void onBackPressed() {
        // When opened with a type, back returns to the waiting page; otherwise the activity
        // manager's ClearStack is called instead of the default back behaviour.
        if (!TextUtils.isEmpty(mType)) {
            finish();
        } else {
            WSOFTActivityManager.getInstance().ClearStack();
        }
    }
}
