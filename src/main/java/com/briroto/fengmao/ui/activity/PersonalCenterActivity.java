/*
 * Account page that loads the signed-in user's profile when opened and shows the phone number and
 * a display name. onCreateInitView builds the response listener and then sends the user-info
 * request, and the reply flows through that listener into setPersonalUI. A tap on the password row
 * opens the password-change screen. The logout button asks for confirmation before blanking the
 * stored session and starting the login page. Activity results are passed to UmengHelper, and the
 * UMAuthListener callbacks are left empty.
 */
package com.briroto.fengmao.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.UmengHelper;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.request.ThirdLoginRequest;
import com.briroto.fengmao.net.response.UserInfoMsgResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.UserDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 个人中心---账户管理
 */
public class PersonalCenterActivity extends BaseActivity implements UMAuthListener {
    @Bind(R.id.imageView_head)
    ImageView imageViewHead;
    @Bind(R.id.rel_head)
    RelativeLayout relHead;
    @Bind(R.id.tv_nickName)
    TextView tvNickName;
    @Bind(R.id.rel_name)
    RelativeLayout relName;
    @Bind(R.id.textView_phone)
    TextView textViewPhone;
    @Bind(R.id.rel_phone)
    RelativeLayout relPhone;
    @Bind(R.id.textView_address)
    TextView textViewAddress;
    @Bind(R.id.rel_address)
    RelativeLayout relAddress;
    @Bind(R.id.rel_modify_pwd)
    RelativeLayout relModifyPwd;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.textView_weixin)
    TextView textView_weixin;
    @Bind(R.id.rel_seting_pwd)
    RelativeLayout rel_seting_pwd;
    private ThirdLoginRequest request;
    private SubscriberOnNextListener mOnNext, getmOnNext,mBindingNext;
    /**
     * Created in onCreateInitView; onActivityResult uses it to pass results on.
     */
    private UmengHelper umengHelper;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_account_modify;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("个人中心");
        umengHelper=new UmengHelper(getThis());
        //获取个人信息
        mOnNext = new SubscriberOnNextListener<UserInfoMsgResponse>() {
            @Override
            public void onNext(UserInfoMsgResponse response) {
                if (response != null) {
                    setPersonalUI(response);
                }
            }
            @Override
            public void onError() {

            }
        };
        getPersonalFromServer();

    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * A null mobile shows as an empty phone label. The nickname falls back to the phone: an empty
     * nickName with mobile "12345" shows "12345", and with both empty the nickname label is left
     * unchanged.
     */
    private void setPersonalUI(UserInfoMsgResponse response) {
        textViewPhone.setText(response.getMobile() != null ? response.getMobile() : "");
        if(!TextUtils.isEmpty(response.getNickName())){
            tvNickName.setText(response.getNickName());
        }else if(!TextUtils.isEmpty(response.getMobile())){
            tvNickName.setText(response.getMobile());
        }

    }

    private void getPersonalFromServer() {
        // The session id, current time and signature come from base-class fields, so their values
        // at the moment of the call are sent. The result passes through HttpResultFunc, and the
        // subscriber hands it to mOnNext.
        Observable observable = HttpMethods.getInstance().getmApiService().getUserInfo1(appsessionid, currtentTime, appsessionsign,
                Constant.APPVERSION, "ANDROID", "C").map(new HttpResultFunc());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<UserInfoMsgResponse>(getThis(), mOnNext));

    }

    @OnClick({R.id.rel_modify_pwd, R.id.btn_logout})
    public void onClick(View view) {
        // Both bound views share this handler and are told apart by id. The password row opens
        // ModifyPwdActivity and keeps this page on the stack.
        switch (view.getId()) {
            case R.id.rel_modify_pwd:
                Intent mIntent = new Intent(getThis(), ModifyPwdActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_logout:
                // Logout runs only from this dialog's confirm button. Cancel just dismisses the
                // dialog and leaves the stored session as it was.
                UserDialog.Builder builder = new UserDialog.Builder(getThis());
                builder.setTitle("确定退出登陆吗？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The session id is blanked first, so the login page and anything reacting
                        // to event 69 see a logged-out state. An empty push alias unbinds this
                        // device (null would leave the old alias); the callback's result is not
                        // checked.
                        SaveDataHepler.getInstance().putString("appsessionid", "");
                        JPushInterface.setAlias(getThis(),"",new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                            }
                        });
                        EventBus.getDefault().post(new BaseEvent(69));
                        Intent mIntent = new Intent(getThis(), LoginIndexActivity.class);
                        mIntent.putExtra("type", "logout");
                        startActivity(mIntent);
                        // ClearStack is called after startActivity, so the login page has already
                        // been launched. The dialog is dismissed last.
                        WSOFTActivityManager.getInstance().ClearStack();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            default:
                break;
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called after super, so UmengHelper receives each result that reaches this page.
        umengHelper.doOnActivityResult(requestCode,resultCode,data);
    }

    /**
     * The three authorization callbacks do nothing, so completion, errors and cancellation are all
     * ignored on this page.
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
}
