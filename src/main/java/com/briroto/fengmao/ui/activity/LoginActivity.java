/*
 * Phone-number login screen. It validates the typed mobile and password, then signs and sends a
 * login request. When the reply carries a session id, it stores the credentials, broadcasts the
 * session on EventBus and requests the merchant's basic info, whose bind status decides which
 * screen replaces this one. Both reply listeners are built in onCreateInitView, so they exist
 * before any click can reach getLogin or setMerchantBasic. isClick is shared by the click handler
 * and the login listener, so only one login request is pending at a time.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.RegexHepler;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.UmengHelper;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.LoginResponse;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.net.response.NewLoginResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.ClearEditText;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.edit_username)
    ClearEditText editUsername;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    private UmengHelper umengHelper;
    /**
     * Saved login info under the "login" key; it is only tested for null to decide whether to
     * prefill the form.
     */
    private LoginResponse response;
    private String mobile;
    private String passWord;
    /**
     * Set when a login request starts and cleared in both login callbacks; while it is true, taps
     * on the login button are ignored.
     */
    private boolean isClick = false;
    /**
     * getLoginOnNext handles the login reply and mOnNext handles the merchant-info reply; both are
     * assigned in onCreateInitView.
     */
    private SubscriberOnNextListener getLoginOnNext, mOnNext;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("登陆");
         umengHelper = new UmengHelper(getThis());
        editUsername.SetIsPhone();

        editPwd.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
        // A non-null saved login fills the fields with the stored "username" and "pwd" values;
        // otherwise the username field only gets its hint.
        response = SaveDataHepler.getInstance().getLoginInfo(
                "login");
        if (response != null) {
            editUsername.editText.setText(SaveDataHepler.getInstance().getString("username"));
            editPwd.setText(SaveDataHepler.getInstance().getString("pwd"));
        }else{
            editUsername.SetTip(R.string.hint_username);
        }


        /**
         * 获取用户的个人基本信息是否存在
         */
        mOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {
            @Override
            public void onNext(MerchantBasicResponse response) {
                // A null reply or an empty bind status starts nothing and leaves the user on this
                // screen.
                if (response != null && !TextUtils.isEmpty(response.getBindStatus())) {
                    // Status -1 and 0 both open agent binding, 1 opens the waiting screen and 2
                    // opens the main menu; for example "1" parses to 1 and opens
                    // BindingWaittingActivity. Any other number starts nothing and this screen
                    // stays open. Each branch finishes this activity, so going back does not
                    // return to login.
                    switch (Integer.parseInt(response.getBindStatus())) {
                        case -1:
                            Intent mIntent = new Intent(getThis(), BindingAgentActivity.class);
                            startActivity(mIntent);
                            LoginActivity.this.finish();
                            break;
                        case 0:
                            Intent mIntent4 = new Intent(getThis(), BindingAgentActivity.class);
                            startActivity(mIntent4);
                            LoginActivity.this.finish();
                            break;
                        case 1:
                            Intent mIntent2 = new Intent(getThis(), BindingWaittingActivity.class);
                            startActivity(mIntent2);
                            LoginActivity.this.finish();
                            break;
                        case 2:
                            Intent mIntent3 = new Intent(getThis(), MenuActivity.class);
                            startActivity(mIntent3);
                            LoginActivity.this.finish();
                            break;
                    }
                }
            }

            @Override
            public void onError() {

            }
        };

        getLoginOnNext = new SubscriberOnNextListener<NewLoginResponse>() {
            @Override
            public void onNext(NewLoginResponse response) {
             // Cleared before any check, so the login button works again whatever the reply holds.
             isClick = false;
                if (response != null&&!"".equals(response)) {
                    // Only a present session id counts as success; a reply without one shows no
                    // toast and stays here.
                    if (response.getSessionId()!=null){
                        Toast.makeText(getThis(), "登录成功", Toast.LENGTH_SHORT).show();
                        SaveDataHepler.getInstance().putString("appsessionid", response.getSessionId());
                        SaveDataHepler.getInstance().putString("recommendCode", response.getRecommendCode());
                        SaveDataHepler.getInstance().putString("username", editUsername.editText.getText().toString());
                        // The password is stored as its MD5 digest, not as the typed text.
                        SaveDataHepler.getInstance().putString("pwd",MD5Hepler.md5(editPwd.getText().toString()));
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("appsessionid", response.getSessionId());
                        // Posts the new session id to EventBus subscribers under message type 65.
                        EventBus.getDefault().post(
                                new BaseEvent<HashMap<String, Object>>(
                                        hashMap, 65));

                        // Chains the second request; its reply goes to mOnNext, which picks the
                        // next screen.
                        setMerchantBasic(editUsername.editText.getText().toString());

                    }

                } else {
                    Toast.makeText(getThis(), "获取用户信息失败", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onError() {
                // Without this reset, a failed request would leave every later login tap ignored.
                isClick = false;
            }
        };

        base_titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void updateChildUI(BaseEvent event) {
        switch (event.getMsgType()) {
            // Requires a non-null map. The "login" value is copied into a new map and rebroadcast
            // as type 65 before this screen closes.
            case 519:
                if (event.getHashMap() != null) {
                    Toast.makeText(getThis(), "登陆成功", Toast.LENGTH_SHORT)
                            .show();
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("login", event.getHashMap().get("login"));
                    EventBus.getDefault().post(
                            new BaseEvent<HashMap<String, Object>>(
                                    hashMap, 65));
                    finish();
                }


                break;
            // Shows a registration toast, performs the same type 65 rebroadcast of the "login"
            // value, then closes this screen.
            case 525:
                Toast.makeText(getThis(), "注册成功", Toast.LENGTH_SHORT)
                        .show();
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("login", event.getHashMap().get("login"));
                EventBus.getDefault().post(
                        new BaseEvent<HashMap<String, Object>>(
                                hashMap, 65));
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_login,R.id.tv_forget_pwd})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Skipped while a login request is pending; see isClick.
                if (!isClick) {
                    checkInfo();
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(getThis(),ResetPwdActivity.class).putExtra("type","1"));
                break;

        }
    }

    /**
     * 验证数据的有效性
     */
    private void checkInfo() {
        // Checks run in order: empty username, phone format, then empty password. The first
        // failure shows a toast and stops; for example "123" passes the empty test but fails the
        // format test.
        if (TextUtils.isEmpty(editUsername.editText.getText().toString())) {
            Toast.makeText(getThis(), "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }else if (!RegexHepler.isPhoneNumer(editUsername.editText.getText().toString())){
            Toast.makeText(getThis(), "手机号格式不对", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(editPwd.getText().toString())) {
            Toast.makeText(getThis(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The sign is the MD5 of key, currtentTime and mobile concatenated in that order, so
        // changing the order changes the signature sent. key, currtentTime and sign are fields not
        // declared in this class.
        mobile = editUsername.editText.getText().toString();
        passWord = editPwd.getText().toString();
        sign = MD5Hepler.md5(key + currtentTime + mobile);
        getLogin();
    }

    /**
     * 登陆接口调用
     */
    public void getLogin() {
        // Set before the request is built, so taps during the call are ignored until a callback
        // clears the flag.
        isClick = true;
        Observable<NewLoginResponse> observable;
        // HttpResultFunc maps each emission to a NewLoginResponse before the subscriber receives
        // it.
        observable = HttpMethods.getInstance()
                .getmApiService()
                .getLogin(mobile, passWord, currtentTime, sign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<NewLoginResponse>());
        // Results reach getLoginOnNext through the subscriber constructed with it.
        HttpMethods.getInstance().toSubscribe(observable,
                new NoProgressSubcriber<NewLoginResponse>(getThis(), getLoginOnNext));
    }


    /**
     * 获取用户的基础个人信息
     */
    public void setMerchantBasic(String phone) {
        Observable<MerchantBasicResponse> observable;
        // phone is the username field text. appsessionid and appsessionsign are fields not
        // declared here, and the reply goes to mOnNext.
        observable = HttpMethods.getInstance()
                .getmApiService()
                .setMerchantBasic(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C", phone)
                .map(new HttpResultFunc<MerchantBasicResponse>());
        HttpMethods.getInstance().toSubscribe(observable,
                new NoProgressSubcriber<MerchantBasicResponse>(getThis(), mOnNext));
    }

}
