/*
 * Runs the second registration step: it sets a password for the phone number and SMS code handed
 * over by RegisterActivity through the mobile and verifyCode extras. A confirm tap goes through
 * onClick, checkInfo and sendRegister, which posts the register request, and mRegisterNext
 * receives the result. On a response carrying a session id it stores the session id, the phone
 * number and an MD5 of the password, then opens BindRegisterMobileActivity and closes this screen.
 * The isClick flag blocks new submissions while a request is in flight.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.NewLoginResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import rx.Observable;

/**
 * 注册下一步页面
 *
 */
public class RegisterOtherActivity extends BaseActivity {

    @Bind(R.id.editText_password)
    EditText editTextPassword;

    @Bind(R.id.editText_confirm_password)
    EditText editText_confirm_password;

    private SubscriberOnNextListener mRegisterNext;

    private String mobile;
    private String mobileSign;

    private String type;

    private String passWord;

    private String confirmPassWord;

    private String verifyCode;

    private String recommendCode = "";

    /**
     * True from sendRegister until either callback of mRegisterNext runs; while it is true,
     * confirm taps are ignored.
     */
    private boolean isClick = false;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_register_other;
    }

    @Override
    protected void onCreateInitView() {

        base_titleBar.setTitle("注册");

        //设置单行
        editText_confirm_password.setSingleLine();
        editTextPassword.setSingleLine();

        //设置密文显示
        editTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        editText_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Extras missing from the intent leave mobile or verifyCode null, which checkInfo then
        // rejects as empty.
        if (getIntent() != null && getIntent().getStringExtra("mobile") != null) {
            mobile = getIntent().getStringExtra("mobile");
        }

        //已获得验证码
        if (getIntent() != null && getIntent().getStringExtra("verifyCode") != null) {
            verifyCode = getIntent().getStringExtra("verifyCode");
        }
        // Signature over key, currtentTime and mobile; checkInfo computes it again just before
        // sending.
        mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
        mRegisterNext = new SubscriberOnNextListener<NewLoginResponse>() {
            @Override
            public void onNext(NewLoginResponse response) {
                // Cleared first so the user can submit again whether or not the response carries a
                // session id.
                isClick = false;
                if (response != null && response.getSessionId() != null) {
                     //保存登录信息
                    SaveDataHepler.getInstance().putString("appsessionid", response.getSessionId());
                    SaveDataHepler.getInstance().putString("username", mobile);
                    SaveDataHepler.getInstance().putString("pwd", MD5Hepler.md5(passWord));
                    Intent mIntent = new Intent(getThis(), BindRegisterMobileActivity.class);
                    startActivity(mIntent);
                    // Finishing removes this step from the back stack, so Back from the next
                    // screen does not return to it.
                    finish();
                }
            }

            @Override
            public void onError() {
                isClick = false;
            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * 密码输入合法性检测
     */
    public void checkInfo() {
        if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
            Toast.makeText(getThis(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length counts every character, spaces included, e.g. "12345" (5) fails and "123456"
        // passes.
        if (editTextPassword.getText().toString().length() < 6) {
            Toast.makeText(getThis(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editText_confirm_password.getText().toString())) {
            Toast.makeText(getThis(), "再次输入密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editText_confirm_password.getText().toString().length() < 6) {
            Toast.makeText(getThis(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compared exactly, so differing case or trailing spaces count as a mismatch.
        if (!editText_confirm_password.getText().toString().equals(editTextPassword.getText().toString())) {
            Toast.makeText(getThis(), "两次输入密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // verifyCode and mobile come from the intent, not from fields on this screen, so these
        // checks only catch missing extras.
        if (TextUtils.isEmpty(verifyCode)) {
            Toast.makeText(getThis(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        passWord = editTextPassword.getText().toString();
        confirmPassWord = editText_confirm_password.getText().toString();
        mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
        sendRegister();
    }

    /**
     * 注册
     */
    private void sendRegister() {
        // Set before the request is built so taps during the call are dropped by onClick.
        isClick = true;
        Observable observable = HttpMethods.getInstance().getmApiService().register(mobile, passWord, recommendCode, verifyCode, currtentTime, mobileSign, Constant.APPVERSION, "ANDROID", "C").map(new HttpResultFunc<NewLoginResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), mRegisterNext));

    }

    @OnClick(R.id.textView_confirm)
    public void onClick() {
        // A tap while isClick is true does nothing, not even validation.
        if (!isClick)
            checkInfo();
    }
}
