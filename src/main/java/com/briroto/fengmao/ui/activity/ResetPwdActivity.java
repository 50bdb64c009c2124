/*
 * Resets a password with a phone number, an SMS code and a new password. Tapping the get-code view
 * validates the phone, starts a 60 second countdown on that view and requests an SMS. Tapping the
 * complete view validates the phone, code and password and submits them. Both requests go through
 * HttpMethods.toSubscribe, and their results reach listeners built in onCreateInitView, so those
 * listeners must exist before any click. A successful update returns RESULT_OK and finishes the
 * screen; onDestroy cancels any running countdown.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.subscribers.ProgressSubscriber;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.TimerCount;

import rx.Observable;

/**
 * 忘记密码
 *
 */
public class ResetPwdActivity extends BaseActivity {


    @Bind(R.id.editText_tel)
    EditText           editTextTel;
    @Bind(R.id.editText_erification_code)
    EditText           editTextErificationCode;
    @Bind(R.id.textView_getcode)
    TextView           textView_getcode;
    @Bind(R.id.editText_password)
    EditText           editTextPassword;
    @Bind(R.id.imageView_eye)
    ImageView          imageViewEye;
    @Bind(R.id.textView_complete_register)
    TextView           textViewCompleteRegister;

    /**
     * These are copied from the inputs only after validation passes, and each successful check
     * overwrites mobile.
     */
    private String mobile;
    private String passWord;
    private String verifyCode;
    private String recommendCode;
    //短信验证需要的字段
    private String mobileSign;
    //获取验证码倒计时, 页面关闭时停止
    private TimerCount timerCount;

    private SubscriberOnNextListener mOnNext; //发送短信
    private SubscriberOnNextListener mUpwdNext;
    private SubscriberOnNextListener mEditPhoneNext;
    private String                   type;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_reset_pwd;
    }


    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("修改密码");

        // Caps the verification code input at 6 characters, so typed or pasted text beyond that is
        // cut off.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};
        editTextErificationCode.setFilters(filters);

        // A non-null response counts as success: it shows a toast, sets RESULT_OK with an empty
        // intent and closes the screen. A null response or an error leaves the screen open with no
        // message.
        mUpwdNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                if (response != null) {
                    Toast.makeText(getThis(), "修改成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onError() {

            }
        };

        // Toasts only for a non-null response. The countdown started in checkPhone keeps running
        // whether or not the request succeeds.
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
    }


    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @OnClick({R.id.textView_getcode, R.id.textView_complete_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_getcode:
                //发送短信验证码
                checkPhone();
                break;
            case R.id.textView_complete_register:
                //修改密码
                checkInfo();
                break;
        }
    }

    /**
     * 更新密码
     */
    void userUpdatePwd() {
        // Sends mobile, verifyCode and passWord as set by checkInfo, together with the inherited
        // currtentTime and sign and fixed strings for the other parameters. The result is mapped
        // through HttpResultFunc and reported to mUpwdNext by a ProgressSubscriber.
        Observable observable = HttpMethods.getInstance().getmApiService().forGetPwd("",
                currtentTime, sign, "login", "reset", mobile, verifyCode, "reset",
                passWord, "", "0", Constant.APPVERSION, "ANDROID", "C").map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable, new ProgressSubscriber<String>(mUpwdNext, getThis()));
    }

    //发送短信
    private void sendMessage() {
        // Uses mobileSign, so checkPhone must compute it before this runs. The result goes to
        // mOnNext through a NoProgressSubcriber.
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
     * Runs three checks in order and stops at the first failure with a toast: empty text, fewer
     * than 11 characters after trimming, then RegexHepler.isPhoneNumer. For example, " 1380013800
     * " is not empty but trims to 10 characters, so it stops at the second check.
     */
    public void checkPhone() {
        if (TextUtils.isEmpty(editTextTel.getText().toString())) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editTextTel.getText().toString().trim().length() < 11) {
            Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexHepler.isPhoneNumer(editTextTel.getText().toString().trim())) {
            Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each successful check creates a new TimerCount with a 60000 ms total and a 1000 ms step
        // and replaces the field, so onDestroy can reach only the latest one.
        timerCount = new TimerCount(60000, 1000, textView_getcode, "秒后重新获取", "获取");
        timerCount.start();
        // The trimmed text, as checked above, is stored, signed and sent.
        mobile = editTextTel.getText().toString().trim();
        // The signature input is key, then currtentTime, then the trimmed mobile, joined with no
        // separator.
        mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
        sendMessage();
    }

    /**
     * Repeats checkPhone's phone checks, then requires a non-empty code and a password of at least
     * 6 characters. The code and password are not trimmed, so "12345 " passes the length check.
     */
    public void checkInfo() {
        if (TextUtils.isEmpty(editTextTel.getText().toString())) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editTextTel.getText().toString().trim().length() < 11) {
            Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexHepler.isPhoneNumer(editTextTel.getText().toString().trim())) {
            Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editTextErificationCode.getText().toString())) {
            Toast.makeText(getThis(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editTextPassword.getText().toString())) {
            Toast.makeText(getThis(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editTextPassword.getText().toString().length() < 6) {
            Toast.makeText(getThis(), "密码不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        mobile = editTextTel.getText().toString().trim();
        passWord = editTextPassword.getText().toString();
        verifyCode = editTextErificationCode.getText().toString();
        userUpdatePwd();
    }

    /**
     * 页面关闭时停止倒计时
     */
    @Override
    protected void onDestroy() {
        // timerCount stays null when no code was requested on this screen.
        if (timerCount != null) {
            timerCount.cancel();
        }
        super.onDestroy();
    }
}
