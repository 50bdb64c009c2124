/*
 * Changes the user's password. onCreateInitView sets the title and builds mOnNext. Tapping submit
 * runs checkInfo, which checks the three fields in order and stops at the first failure with a
 * toast. If all checks pass, it sends an update request with the session values inherited from
 * BaseActivity. A non-null result shows a success toast, returns RESULT_OK and closes the screen.
 * updateChildUI reloads saved login data when event 519 arrives.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.subscribers.ProgressSubscriber;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import rx.Observable;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {
    @Bind(R.id.editText_old_pwd)
    EditText editText_old_pwd;
    @Bind(R.id.editText_new_pwd) EditText editText_new_pwd;
    @Bind(R.id.editText_password) EditText editText_password;
    @Bind(R.id.imageView_eye)
    ImageView imageView_eye;
    @Bind(R.id.submit_btn) TextView submit_btn;
    @Bind(R.id.lin_old_pwd) LinearLayout lin_old_pwd;
    private String pwdType;

    /**
     * Built once in onCreateInitView and handed to a new ProgressSubscriber on each submit.
     */
    private SubscriberOnNextListener mOnNext;
    @Override
    protected int initLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onCreateInitView() {
        base_titleBar.setTitle("修改密码");

        mOnNext = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String response) {

                // Any non-null String counts as success; a null result leaves the screen open with
                // no message.
                if(response!=null){
                    Toast.makeText(getThis(), "修改成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    // RESULT_OK with an empty intent lets a caller that used
                    // startActivityForResult know the change went through.
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
            }

            @Override
            public void onError() {

            }
        };
    }


    /**
     * Checks in order: old empty, new empty, confirm empty, new differs from confirm, new shorter
     * than 6, confirm shorter than 6. Example: new and confirm both "abc12" pass the match check
     * but stop at length 5 < 6. By the last check the two strings are equal, so it gives the same
     * result as the one before.
     */
    private void checkInfo(){

        String old_password = "";

        if(TextUtils.isEmpty(editText_old_pwd.getText().toString())){
            Toast.makeText(getThis(), "原始密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(editText_new_pwd.getText().toString())){
            Toast.makeText(getThis(), "新密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if(TextUtils.isEmpty(editText_password.getText().toString())){
            Toast.makeText(getThis(), "输入内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!editText_new_pwd.getText().toString().equals(  editText_password.getText().toString() )){
            Toast.makeText(getThis(), "两次输入不同", Toast.LENGTH_SHORT).show();
            return;
        }

        if(editText_new_pwd.getText().toString().length()<6){
            Toast.makeText(getThis(), "密码小于6位", Toast.LENGTH_SHORT).show();
            return;
        }

        if(editText_password.getText().toString().length()<6){
            Toast.makeText(getThis(), "不能小于6位", Toast.LENGTH_SHORT).show();
            return;
        }

        old_password = editText_old_pwd.getText().toString();
        String  new_password = editText_new_pwd.getText().toString();
        String  confirmPassword = editText_password.getText().toString();

        // Arguments are positional: session id, time and signature from BaseActivity, then fixed
        // action values, the three passwords, and fixed client values including
        // Constant.APPVERSION. map(new HttpResultFunc()) turns the reply into the String that
        // mOnNext receives.
        Observable observable= HttpMethods.getInstance().getmApiService().userUpdatePwd(
                appsessionid, currtentTime,
                appsessionsign, "login", "update", "",
                old_password,new_password,confirmPassword,
                "0",Constant.APPVERSION,"ANDROID","C"
        ).map(new HttpResultFunc());

        // toSubscribe starts the request, and the subscriber gets mOnNext plus this activity.
        HttpMethods.getInstance().toSubscribe(observable, new ProgressSubscriber(mOnNext,getThis()));


    }


    @Override
    protected void updateChildUI(BaseEvent event) {
        // Only event 519 is handled; it reloads the "login" entry from SaveDataHepler into the
        // inherited response field.
        int code = event.getMsgType();
        switch (code) {
            case 519:
                response = SaveDataHepler.getInstance().getLoginInfo("login");
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.submit_btn)
    public void onClick() {
        checkInfo();
    }
}
