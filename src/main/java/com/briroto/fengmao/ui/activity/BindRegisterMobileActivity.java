/*
 * Collects a dealer name and phone number, validates them when next is tapped, and sends both to
 * the binding endpoint. checkInfo stores nickName and mobile as their checks pass, then calls
 * userBinding, which subscribes mOnNext. mOnNext reads the server's numeric string reply and opens
 * either a waiting screen or a binding screen that receives the same name and number.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.ClearEditText;

import rx.Observable;

/**
 * 第一次绑定
 */
public class BindRegisterMobileActivity extends BaseActivity {

    private SubscriberOnNextListener mOnNext;
    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.edit_username)
    ClearEditText editUsername;
    @Bind(R.id.user_phone)
    ClearEditText userPhone;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Both are set by checkInfo before the request and read back in the reply handler for case 2.
     */
    private String mobile;
    private String nickName;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bindregister;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("注册");
        editUsername.SetTip(R.string.hint_name);
        userPhone.SetTip(R.string.hint_phone);
        userPhone.SetIsPhone();
        mOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String res) {
                if (!TextUtils.isEmpty(res)) {
                    // The reply must be an integer string. Only 1 and 2 move on and finish this
                    // screen; any other number leaves it open with no message.
                    switch (Integer.parseInt(res)) {
                        case 1://跳转等待页面
                            Intent mIntent = new Intent(getThis(), BindingWaittingActivity.class);
                            startActivity(mIntent);
                            finish();
                            break;
                        case 2://跳转绑定页面
                            Intent mIntent2 = new Intent(getThis(), BindingMessageActivity.class);
                            mIntent2.putExtra("nickName", nickName);
                            mIntent2.putExtra("mobile", mobile);
                            startActivity(mIntent2);
                            finish();
                            break;
                    }
                }
            }

            // A failed request shows nothing here, so the screen stays as it was.
            @Override
            public void onError() {
            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * Overrides the base method with an empty body, so a call to it on this screen does nothing.
     */
    @Override
    public void finishActivity() {
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        checkInfo();
    }

    private void checkInfo() {
        // Checks run in order and stop at the first failure, each showing its own toast: name
        // empty, phone empty, phone shorter than 11 characters after trimming, then the
        // RegexHepler pattern.
        if (TextUtils.isEmpty(editUsername.editText.getText().toString().trim())) {
            Toast.makeText(getThis(), "经销商姓名不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // nickName is kept as soon as the name passes, even if a later phone check fails; it
            // is set again on the next tap.
            nickName = editUsername.editText.getText().toString().trim();
            if (TextUtils.isEmpty(userPhone.editText.getText().toString().trim())) {
                Toast.makeText(getThis(), "经销商手机号不能为空", Toast.LENGTH_SHORT).show();
            } else if (userPhone.editText.getText().toString().trim().length() < 11) {
                Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
            } else if (!RegexHepler.isPhoneNumer(userPhone.editText.getText().toString().trim())) {
                Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
            } else {
                mobile = userPhone.editText.getText().toString().trim();
                userBinding();
            }
        }

    }

    private void userBinding() {
        // Sends the session id, time, session sign, app version and fixed platform values along
        // with the checked mobile and nickName.
        Observable observable = HttpMethods.getInstance().getmApiService().userBingding(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C", mobile, nickName)
                .map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), mOnNext));
    }
}
