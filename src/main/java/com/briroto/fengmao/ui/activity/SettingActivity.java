/*
 * Provides settings for password change, cache clearing and logout. onCreateInitView hides the
 * modify-phone row and creates the wait dialog and a user-info listener, and onClick dispatches by
 * view id. Logout shows the wait dialog behind a confirmation dialog. Confirming clears the stored
 * appsessionid, resets the push alias, posts a BaseEvent and finishes; cancelling only hides the
 * wait dialog. Cache clearing asks for confirmation only when DataCleanManager reports a size
 * other than null or 0K.
 */
package com.briroto.fengmao.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.DataCleanManager;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.response.UserInfoResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;
import com.briroto.fengmao.widget.MyProgressDialog;
import com.briroto.fengmao.widget.UserDialog;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    @Bind(R.id.rel_clear_cache)
    RelativeLayout      relClearCache;
    @Bind(R.id.rel_modify_pwd)
    RelativeLayout      relModifyPwd;
    @Bind(R.id.btn_logout)
    Button              btnLogout;
    @Bind(R.id.rel_modify_phone)
    RelativeLayout      rel_modify_phone;

    public SubscriberOnNextListener getUserOnNext;

    protected final String      wating_txt = "请稍等...";
    protected MyProgressDialog wating_dialog;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_setting;
    }


    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("设置");
        // It is created here so that the show, hide and dismiss helpers, which all skip a null
        // dialog, have a dialog to act on.
        wating_dialog = new MyProgressDialog(this, wating_txt);

        String thid_login = SaveDataHepler.getInstance().getString("third_login");
        if (thid_login == null || "".equals(thid_login)) {
            rel_modify_phone.setVisibility(View.GONE);
        } else {
            //第三方登陆不显示修改手机号按钮
            rel_modify_phone.setVisibility(View.GONE);

        }

        // Saves a non-null UserInfoResponse through SaveDataHepler under the key userInfo. A null
        // response or an error changes nothing.
        getUserOnNext = new SubscriberOnNextListener<UserInfoResponse>() {
            @Override
            public void onNext(UserInfoResponse response) {
                if (response != null) {
                    SaveDataHepler.getInstance().setObject("userInfo", response);
                }
            }

            @Override
            public void onError() {

            }
        };


    }

    @Override
    protected void updateChildUI(BaseEvent event) {
        // Only message type 519 is handled: it reloads the inherited response field from the
        // stored login info. Other types are ignored.
        switch (event.getMsgType()) {
            case 519: //获取用户信息
                response = SaveDataHepler.getInstance().getLoginInfo("login");
                break;
        }

    }

    @OnClick({R.id.rel_modify_pwd, R.id.rel_clear_cache, R.id.btn_logout, R.id.rel_modify_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_modify_pwd:
                // Opening ModifyPwdActivity with request code 9 requires a non-null, non-empty
                // appsessionid; otherwise LoginActivity opens instead.
                if (appsessionid != null && !appsessionid.equals("")) {
                    Intent mIntent = new Intent(getThis(), ModifyPwdActivity.class);
                    startActivityForResult(mIntent, 9);
                } else {
                    goLoginActivity();
                }
                break;

            case R.id.btn_logout:
                // The wait dialog is shown before the confirmation dialog and is hidden by either
                // button, so both button handlers call hideProgressDialog.
                showProgressDialog();
                UserDialog.Builder builder = new UserDialog.Builder(getThis());
                builder.setTitle("确定退出登陆吗？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logout writes an empty appsessionid rather than removing the key. The
                        // result passed to the setAlias callback is ignored.
                        SaveDataHepler.getInstance().putString("appsessionid", "");
                        // 空别名解除本机推送绑定 (null 表示不改)
                        JPushInterface.setAlias(getThis(),
                                "",
                                new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {

                                    }
                                });

                        // Posts BaseEvent(69) on the default EventBus for subscribers elsewhere,
                        // then hides the wait dialog and closes this activity.
                        EventBus.getDefault().post(new BaseEvent(69));
                        hideProgressDialog();
                        finish();
                        dialog.dismiss();

                    }
                });
                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                hideProgressDialog();
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.rel_clear_cache:
                try {
                    // Any exception from the cache helpers in this branch is caught below and only
                    // printed. A null size or the text 0K only shows a toast, and the size is read
                    // a second time for the dialog message.
                    String mSize = DataCleanManager.getTotalCacheSize(this);
                    if (mSize == null || "0K".equals(mSize)) {
                        Toast.makeText(getThis(), "暂无缓存", Toast.LENGTH_SHORT).show();
                    } else {
                        UserDialog.Builder builder_cache = new UserDialog.Builder(getThis());
                        builder_cache.setTitle("确定清除缓存吗？");
                        builder_cache.setMessage("当前缓存为" + DataCleanManager.getTotalCacheSize(this));
                        builder_cache.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getThis(), "清除成功", Toast.LENGTH_SHORT).show();
                                // Passes SettingActivity.this because inside the listener, this
                                // refers to the anonymous class.
                                DataCleanManager.clearAllCache(SettingActivity.this);
                                dialog.dismiss();
                            }
                        });
                        builder_cache.setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder_cache.create().show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Logout puts the dialog away with hideProgressDialog, and onDestroy calls
     * dismissProgressDialog. Each of these helpers skips a null dialog.
     */
    private void showProgressDialog() {
        if (wating_dialog != null) {
            wating_dialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (wating_dialog != null) {
            wating_dialog.dissmiss();
        }
    }

    private void hideProgressDialog() {
        if (wating_dialog != null) {
            wating_dialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the wait dialog as the screen goes away, after the base class has run its own
        // teardown.
        dismissProgressDialog();
    }

    private void goLoginActivity() {
        Intent intent = new Intent(getThis(), LoginActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
