/*
 * Runs the first registration step: the user enters a phone number, requests an SMS code, types
 * the code and confirms. A tap on the get-code label runs checkPhone, which validates the number,
 * starts a countdown on the label, signs the number and calls sendMessage. A tap on confirm runs
 * checkInfo, which validates again and calls checkCustRegister. The two listeners built in
 * onCreateInitView receive the results: a sent code enables the confirm button, and a "true" check
 * result opens RegisterOtherActivity with the phone number and code. The fields mobile, mobileSign
 * and verifyCode carry values between these steps.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.ClearEditText;
import com.briroto.fengmao.widget.TimerCount;

import rx.Observable;

/**
 * 注册页面
 *
 */
public class RegisterActivity extends BaseActivity {

    @Bind(R.id.editText_tel)
    ClearEditText editTextTel;

    @Bind(R.id.editText_erification_code)
    ClearEditText editTextErificationCode;

    @Bind(R.id.textView_getcode)
    TextView textView_getcode;

    @Bind(R.id.editText_password)
    ClearEditText editTextPassword;

    @Bind(R.id.textView_confirm)
    Button textViewCompleteRegister;

    private SubscriberOnNextListener mOnNext, mTurnToNext;

    /**
     * Set from the phone field as typed, not trimmed, by checkPhone and checkInfo, and passed on
     * to the next screen.
     */
    private String mobile;
    /**
     * MD5 over key, currtentTime and mobile; only checkPhone computes it, and checkCustRegister
     * reuses the value from the last checkPhone call.
     */
    private String mobileSign;

    //未使用字段
    private String type;

    //未使用字段
    private String passWord;

    private String verifyCode;

    private String recommendCode = "";

    private boolean isNext = true;

    @Override
    protected void onCreateInitView() {
        editTextTel.SetIsPhone();      //设置手机号
        editTextTel.SetSingleLine();    //设置单行
        editTextTel.SetTip(R.string.phone_hint);

        editTextErificationCode.SetTip(R.string.erification_code_hint);
        // Caps the code field at six characters; with the input type below it asks for numeric
        // input.
        InputFilter[] filters = {new InputFilter.LengthFilter(
                6)};
        editTextErificationCode.editText.setFilters(filters);
        editTextErificationCode.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextErificationCode.editText.setSingleLine();

        base_titleBar.setTitle("注册");

        // Result of the SMS request: any non-null response counts as sent and enables the confirm
        // button, and an error disables it again.
        mOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {
                if (response != null) {
                    Toast.makeText(getThis(), "发送短信成功", Toast.LENGTH_SHORT).show();
                    textViewCompleteRegister.setEnabled(true);
                }
            }

            @Override
            public void onError() {
                textViewCompleteRegister.setEnabled(false);
            }
        };

        // Result of the registration check: only the exact string "true" moves on, passing mobile
        // and verifyCode as extras; any other response or an error leaves the user on this screen.
        mTurnToNext = new SubscriberOnNextListener<String>() {
              @Override
            public void onNext(String response) {
                if (!TextUtils.isEmpty(response) && response.equals("true")) {
                    Intent mIntent = new Intent(getThis(), RegisterOtherActivity.class);
                    mIntent.putExtra("mobile", mobile);
                    mIntent.putExtra("verifyCode", verifyCode);
                    startActivity(mIntent);
                }
            }

            @Override
            public void onError() {

            }
        };

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * Requests an SMS code for mobile, signed with mobileSign and currtentTime; expects checkPhone
     * to have set both fields just before.
     */
    private void sendMessage() {
        //开始定义请求
        Observable observable = HttpMethods.getInstance().getmApiService().getMobileCode(mobile, currtentTime, mobileSign, Constant.APPVERSION, "ANDROID", "C").map(new HttpResultFunc<String>());
        //开始请求
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), mOnNext));
    }

    /**
     * 检测手机号合法性
     */
    public void checkPhone() {
        if (TextUtils.isEmpty(editTextTel.editText.getText().toString())) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Length is tested on the trimmed text, e.g. ten digits are rejected here before the regex
        // check runs.
        if (editTextTel.editText.getText().toString().trim().length() < 11) {
            Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexHepler.isPhoneNumer(editTextTel.editText.getText().toString().trim())) {
            Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        TimerCount timerCount = new TimerCount(60000, 1000, textView_getcode, "秒后重新获取", "重新获取");
        timerCount.start();//开始倒计时
        mobile = editTextTel.editText.getText().toString();
        // The signature covers the untrimmed number, the same string that is sent as mobile.
        mobileSign = MD5Hepler.md5(key + currtentTime + mobile);
        sendMessage();
    }

    @OnClick({R.id.textView_getcode, R.id.textView_confirm})
    public void onClick(View view) {
        // Ids other than these two are ignored.
        switch (view.getId()) {
            case R.id.textView_getcode: //获取短信

                checkPhone();
                break;
            case R.id.textView_confirm:
                checkInfo();
                break;
        }
    }

    private void checkCustRegister() {
        // Checks the code against the number; the request carries mobileSign as last computed by
        // checkPhone.
        Observable observable = HttpMethods.getInstance().getmApiService().checkCustRegister(verifyCode, mobile, currtentTime, mobileSign, Constant.APPVERSION, "ANDROID", "C").map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber(getThis(), mTurnToNext));
    }

    /**
     * 检测基本信息的合法性
     */
    public void checkInfo() {
        if (TextUtils.isEmpty(editTextTel.editText.getText().toString())) {
            Toast.makeText(getThis(), "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (editTextTel.editText.getText().toString().trim().length() < 11) {
            Toast.makeText(getThis(), "手机号不能小于11位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!RegexHepler.isPhoneNumer(editTextTel.editText.getText().toString().trim())) {
            Toast.makeText(getThis(), "手机号不合法", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only emptiness is checked for the code here; the input filter already bounds its length
        // to six.
        if (TextUtils.isEmpty(editTextErificationCode.editText.getText().toString())) {
            Toast.makeText(getThis(), "验证码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone number is re-read here, so edits made after requesting the code are what get
        // checked and forwarded.
        mobile = editTextTel.editText.getText().toString();
        verifyCode = editTextErificationCode.editText.getText().toString();
        checkCustRegister();

    }

}
