/*
 * Entry screen before login. It opens phone login or registration, or starts Weixin authorization
 * through UmengHelper. A third-party login request is sent only when an event of message type 527
 * with a map arrives, and it uses profile data saved under "third_info". The reply is checked for
 * a session id and reported only by toast. The class implements UMAuthListener, but its three
 * callbacks are empty.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.UmengHelper;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.request.ThirdLoginRequest;
import com.briroto.fengmao.net.response.NewLoginResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Observable;

/**
 * 登录初始界面
 */
public class LoginIndexActivity extends BaseActivity implements UMAuthListener {

    @Bind(R.id.img_cart)
    ImageView imgCart;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register)
    TextView btnRegister;
    @Bind(R.id.btn_weixin)
    Button btn_weixin;
    private UmengHelper umengHelper;

    /**
     * Built in onCreateInitView and handed to the subscriber in thirdLogin, so it must exist
     * before any 527 event arrives.
     */
    private SubscriberOnNextListener getLoginOnNext;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_login_other;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setVisibility(View.GONE);
        umengHelper = new UmengHelper(getThis());
        getLoginOnNext = new SubscriberOnNextListener<NewLoginResponse>() {
            @Override
            public void onNext(final NewLoginResponse response) {
                // Success needs a non-null, non-empty session id. In either case nothing is stored
                // and no screen is opened.
                if (response != null && response.getSessionId() != null && !"".equals(response.getSessionId())) {
                    Toast.makeText(getThis(), "登录成功,暂未有微信登陆的绑定状态提供", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getThis(), "登录失败", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onError() {


            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {
        switch (event.getMsgType()) {
            case 527:
                // An event without a map is ignored.
                if (event.getHashMap() != null) {
                    thirdLogin();
                }

                break;
        }
    }


    @OnClick({R.id.btn_login, R.id.btn_register, R.id.btn_weixin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                Intent mIntent = new Intent(getThis(), LoginActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_weixin:
                Log.d("devuser", "Weixin");
                // Starts authorization with a null argument; this class's own UMAuthListener
                // methods are empty.
                umengHelper.doOauthVerifyWeiXin(null);//微信授权
                break;
            case R.id.btn_register:
                Intent mIntent2 = new Intent(getThis(), RegisterActivity.class);
                startActivity(mIntent2);
                break;
        }
    }

    /**
     * Left empty, so results delivered through these callbacks have no effect.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    /**第三方登陆
     *
     */
    private void thirdLogin() {
        // Nothing is sent when no profile was saved under "third_info".
        ThirdLoginRequest thirdLoginRequest = SaveDataHepler.getInstance().getThird("third_info");
        if (thirdLoginRequest != null) {
            Observable<NewLoginResponse> observable = null;
            // The third argument is an empty string. currtentTime and sign are fields not declared
            // in this class.
            observable = HttpMethods.getInstance()
                    .getmApiService()
                    .appWeixinLogin(currtentTime, sign, "", thirdLoginRequest.getAvatar(), thirdLoginRequest.getCountry(), thirdLoginRequest.getCity(),
                            thirdLoginRequest.getProvince(), thirdLoginRequest.getUsername(), thirdLoginRequest.getOpenid(), thirdLoginRequest.getUnionid(), Constant.APPVERSION, "ANDROID", "C")
                    .map(new HttpResultFunc<NewLoginResponse>());
            HttpMethods.getInstance().toSubscribe(observable,
                    new NoProgressSubcriber<NewLoginResponse>(getThis(), getLoginOnNext));
        }
    }


}
