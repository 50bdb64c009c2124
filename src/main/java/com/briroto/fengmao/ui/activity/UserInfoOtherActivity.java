/*
 * Loads the current session's user profile from the server and shows the mobile number, the bound
 * mobile and the real-name status. onCreateInitView builds mOnNext, the callback that fills the
 * views, and then sends the first request through userGetInfo. onClick opens the mobile-binding or
 * real-name screen with request code 9, and onActivityResult reloads the profile when such a
 * screen returns data. The views are filled by ButterKnife.bind in onCreate through
 * UserInfoOtherActivity$$ViewBinder.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.UserInfoMsgResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import rx.Observable;

public class UserInfoOtherActivity extends BaseActivity {

    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.relativeLayout_user_name)
    RelativeLayout relativeLayoutUserName;
    @Bind(R.id.textView_user_mobile)
    TextView textViewUserMobile;
    @Bind(R.id.tv_usermobile)
    TextView tvUsermobile;
    @Bind(R.id.relativeLayout_user_mobile)
    RelativeLayout relativeLayoutUserMobile;
    @Bind(R.id.textView_bind_user_mobile)
    TextView textViewBindUserMobile;
    @Bind(R.id.tv_binduser_mobile)
    TextView tvBinduserMobile;
    @Bind(R.id.image_right_modify_mobile)
    ImageView imageRightModifyMobile;
    @Bind(R.id.relativeLayout_bind_user_mobile)
    RelativeLayout relativeLayoutBindUserMobile;
    @Bind(R.id.textView_modify_truename)
    TextView textViewModifyTruename;
    @Bind(R.id.tv_truename)
    TextView tvTruename;
    @Bind(R.id.image_right_modify_truename)
    ImageView imageRightModifyTruename;
    @Bind(R.id.relativeLayout_modify_truename)
    RelativeLayout relativeLayoutModifyTruename;
    @Bind(R.id.textView_modify_weixinname)
    TextView textViewModifyWeixinname;
    @Bind(R.id.tv_weixinname)
    TextView tvWeixinname;
    @Bind(R.id.image_right_modify_weixinname)
    ImageView imageRightModifyWeixinname;
    @Bind(R.id.relativeLayout_modify_weixinname)
    RelativeLayout relativeLayoutModifyWeixinname;
    @Bind(R.id.textView_modify_nick)
    TextView textViewModifyNick;
    @Bind(R.id.image_right_modify_pay_pressword)
    ImageView imageRightModifyPayPressword;
    @Bind(R.id.relativeLayout_modify_pay_password)
    RelativeLayout relativeLayoutModifyPayPassword;
    /**
     * Set once in onCreateInitView and reused by every userGetInfo call, so it must exist before
     * the first request is built.
     */
    private SubscriberOnNextListener mOnNext;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreateInitView() {
        // Assigned before userGetInfo below, because the subscriber is built with whatever mOnNext
        // holds at that moment.
        mOnNext = new SubscriberOnNextListener<UserInfoMsgResponse>() {
            @Override
            public void onNext(UserInfoMsgResponse userInfoMsgResponse) {
                // UserInfoMsgResponse is not a String, so the string comparison cannot match, and
                // the toast branch below runs only for a null response.
                if (userInfoMsgResponse != null
                        && !"".equals(userInfoMsgResponse)) {
                    // A null or empty mobile shows a fixed placeholder instead; the bound mobile
                    // on the next line falls back to its own placeholder text in the same way.
                    tvUsermobile.setText(userInfoMsgResponse.getMobile() != null && !userInfoMsgResponse.getMobile().equals("") ? userInfoMsgResponse.getMobile() : "未设置");
                    tvBinduserMobile.setText(userInfoMsgResponse.getBindMobile() != null && !userInfoMsgResponse.getBindMobile().equals("") ? userInfoMsgResponse.getBindMobile() : "未绑定");

                    // Starts from the server's status text. Codes 1 to 4 replace it with a local
                    // label, and any other code leaves it as sent, e.g. status 5 shows
                    // getRealStatusStr() unchanged.
                    String truename = userInfoMsgResponse.getRealStatusStr();
                    if (userInfoMsgResponse.getRealStatus() + "" != null && !"".equals(userInfoMsgResponse.getRealStatus() + "")) {
                        switch (userInfoMsgResponse.getRealStatus()) {
                            case 1:
                                truename = "未实名";
                                break;
                            case 2:
                                truename = "审核中";
                                break;
                            case 3:
                                //实名认证成功之后，资料不能再修改
                                tvTruename.setEnabled(false);
                                // Disabling the text, arrow and row stops all three from firing
                                // the binder's listeners, so onClick can no longer open
                                // TrueNameActivity. Nothing in this class enables them again, so a
                                // later reload leaves them off.
                                imageRightModifyTruename.setEnabled(false);
                                relativeLayoutModifyTruename.setEnabled(false);
                                truename = "已实名";
                                break;
                            case 4:
                                truename = "核未通过";
                                break;
                        }
                    }
                    tvTruename.setText(truename);
                } else {
                    Toast.makeText(getThis(), "获取信息失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError() {
                Toast.makeText(getThis(), "网络繁忙，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        };
        userGetInfo();
    }

    /**
     * Ignores BaseEvent broadcasts; the profile refreshes only from onCreateInitView and
     * onActivityResult.
     */
    @Override
    protected void updateChildUI(BaseEvent baseEvent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view in place, because findRequiredView throws if any of the
        // twenty ids is absent at this point.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.relativeLayout_bind_user_mobile, R.id.image_right_modify_mobile, R.id.tv_binduser_mobile, R.id.relativeLayout_modify_truename, R.id.image_right_modify_truename, R.id.tv_truename, R.id.tv_username, R.id.tv_usermobile, R.id.tv_weixinname, R.id.image_right_modify_weixinname, R.id.image_right_modify_pay_pressword})
    public void onClick(View view) {
        // This empty Intent is replaced in both handled cases before it is used.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.relativeLayout_bind_user_mobile:
            case R.id.image_right_modify_mobile:
            case R.id.tv_binduser_mobile:
                intent = new Intent(getThis(), BindUserMobileActivity.class);
                // Both target screens use request code 9, the only code onActivityResult acts on.
                startActivityForResult(intent,9);
                break;
            case R.id.relativeLayout_modify_truename:
            case R.id.image_right_modify_truename:
            case R.id.tv_truename:
                intent = new Intent(getThis(), TrueNameActivity.class);
                startActivityForResult(intent,9);
                break;
        }

    }

    /**
     * Each call builds a fresh request with the session id, time and signature held by
     * BaseActivity. It maps the reply through HttpResultFunc to UserInfoMsgResponse and subscribes
     * with mOnNext, so results land in the callback built in onCreateInitView.
     */
    void userGetInfo() {
        Observable observable = HttpMethods.getInstance().getmApiService()
                .getUserInfo1(appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C")
                .map(new HttpResultFunc<UserInfoMsgResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<UserInfoMsgResponse>(getThis(), mOnNext));
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return from the two screens that carries an Intent
        // reloads the profile. A plain back press with no result data does not.
        if (requestCode == 9 && data!=null) {
            userGetInfo();
        }
    }
}
