/*
 * Binds a phone number to the current session in two steps. The get-code view validates the
 * number, starts a 60-second countdown on itself and requests an SMS code. The complete view
 * validates the number and the code and sends the bind request. Both steps share the mobile and
 * mobileSign fields, each step filling them just before its own request, and each request reports
 * to its own listener. A successful bind returns RESULT_OK to the caller and closes the screen;
 * onDestroy stops any running countdown.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.TimerCount;

import rx.Observable;

/**
 * 描述：绑定手机号
 */
public class BindUserMobileActivity extends BaseActivity {

    @Bind(R.id.editText_tel)
    EditText editTextTel;
    @Bind(R.id.editText_erification_code)
    EditText editTextErificationCode;
    @Bind(R.id.textView_getcode)
    TextView textViewGetcode;
    @Bind(R.id.textView_complete_register)
    TextView textViewCompleteRegister;

    /**
     * Reply handler for the SMS request. It only shows a toast on a non-null reply, and its
     * onError is empty, so nothing here reacts to a failed send or stops the countdown.
     */
    private SubscriberOnNextListener mOnNext;
    /**
     * Reply handler for the bind request; any reply, whatever its content, counts as success.
     */
    private SubscriberOnNextListener mBindMobileOnNext;
    private String mobile;
    private String verifyCode;
    /**
     * The signature is recomputed for each request with a different last part: key, time and
     * mobile for the SMS request, and key, time and session id for the bind request.
     */
    private String mobileSign;
    //获取验证码倒计时, 页面关闭时停止
    private TimerCount timerCount;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bind_user_mobile;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("绑定手机号");

        mOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                if (response != null) {
                    Toast.makeText(getThis(), "发送短信成功", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onError() {

            }
        };
        mBindMobileOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                Toast.makeText(getThis(), "绑定成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The result intent carries no extras, so the caller only learns that binding
                // succeeded.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError() {
                Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds this class's annotated views and click handlers once the base onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.textView_getcode, R.id.textView_complete_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_getcode:
                checkPhone();
                break;
            case R.id.textView_complete_register:
                checkInfo();
                break;
        }
    }

    public void checkInfo() {
        // The empty check uses the raw text, while the length and pattern checks trim it. mobile
        // is stored trimmed, as it was checked.
        if (TextUtils.isEmpty(editTextTel.getText().toString())) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (editTextTel.getText().toString().trim().length() < 11) {
            Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
        } else if (!RegexHepler.isPhoneNumer(editTextTel.getText().toString().trim())) {
            Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editTextErificationCode.getText().toString())) {
            Toast.makeText(getThis(), "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            mobile = editTextTel.getText().toString().trim();
            // The code is sent untrimmed, unlike the phone number.
            verifyCode = editTextErificationCode.getText().toString();
            mobileSign = MD5Hepler.md5(key + currtentTime + appsessionid);
            userMobileBind();
        }

    }

    public void checkPhone() {
        // Same three phone checks as checkInfo; for example, a 10-digit entry is rejected by the
        // length check before the pattern is tried.
        if (TextUtils.isEmpty(editTextTel.getText().toString())) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else if (editTextTel.getText().toString().trim().length() < 11) {
            Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
        } else if (!RegexHepler.isPhoneNumer(editTextTel.getText().toString().trim())) {
            Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
        } else {
            // The countdown starts before the request is sent, so it runs even if sending fails.
            timerCount = new TimerCount(60000, 1000, textViewGetcode, "秒后重新获取", "获取");  //倒计时1分钟
            timerCount.start();
            mobile = editTextTel.getText().toString().trim();
            mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
            sendMessage();
        }
    }

    //发送短信
    private void sendMessage() {
        Observable observable = HttpMethods.getInstance()
                .getmApiService()
                .getMobileCode(mobile,
                        currtentTime,
                        mobileSign,
                        Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable,
                new NoProgressSubcriber<String>(getThis(),
                        mOnNext));
    }

    /**
     * Uses the mobile, code and sign set by checkInfo, so it must run only after that method has
     * filled them.
     */
    void userMobileBind() {
        Observable observable = HttpMethods.getInstance().getmApiService().userMobileBind(
                mobile,
                verifyCode,
                appsessionid,
                currtentTime,
                mobileSign
        )
                .map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), mBindMobileOnNext));
    }

    /**
     * 页面关闭时停止倒计时
     */
    @Override
    protected void onDestroy() {
        // timerCount stays null until a code request passes validation, so this check covers
        // screens closed before any code was requested.
        if (timerCount != null) {
            timerCount.cancel();
        }
        super.onDestroy();
    }
}
