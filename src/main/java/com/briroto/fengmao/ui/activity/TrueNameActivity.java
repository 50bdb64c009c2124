/*
 * Collects a real name and a national ID number and submits them for real-name verification.
 * onClick checks that both fields are non-blank and that RegexID accepts the ID number, and shows
 * a toast for the first check that fails. Only after every check passes does userGetInfo send the
 * values with the session data. On success mOnNext returns RESULT_OK to the caller and closes the
 * screen. The fields realName and identNo carry the trimmed input from onClick to userGetInfo.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.RegexID;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import java.text.ParseException;

import rx.Observable;

/**
 * 真实姓名认证的界面
 */
public class TrueNameActivity extends BaseActivity {
    @Bind(R.id.editText_id_name)
    EditText editTextIdName;
    @Bind(R.id.editText_id_number)
    EditText editTextIdNumber;
    @Bind(R.id.textView_complete_register)
    TextView textViewCompleteRegister;


    @Override
    protected int initLayoutId() {
        return R.layout.activity_true_name;
    }

    @Override
    protected void onCreateInitView() {
        // The response body is not used; any successful response ends the screen with RESULT_OK
        // and an empty Intent.
        mOnNext = new SubscriberOnNextListener<String>() {

            @Override
            public void onNext(String response) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError() {

            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the submit click through the generated
        // TrueNameActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.textView_complete_register)
    public void onClick() {
        try {
            // Trimming makes whitespace-only input count as empty; e.g. "  " becomes "" and shows
            // the empty-name toast.
            realName = editTextIdName.getText().toString().trim();
            identNo = editTextIdNumber.getText().toString().trim();
            if (realName == null || realName.equals("")) {
                Toast.makeText(getThis(), "真实姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (identNo == null || identNo.equals("")) {
                Toast.makeText(getThis(), "身份证号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            RegexID regexID = new RegexID();
            // IDCardValidate returns an empty string for an accepted number and an error message
            // otherwise. It can throw ParseException, which the catch below handles.
            String regexerror = regexID.IDCardValidate(identNo);
            if (regexerror.equals("")) {
                //提交 调取接口
                userGetInfo();
            } else {
                Toast.makeText(getThis(), regexerror, Toast.LENGTH_SHORT).show();
                return;
            }

        } catch (ParseException e) {
            // A birth date that the ID check cannot read is told to the user as an invalid date.
            e.printStackTrace();
            Toast.makeText(getThis(), "身份证日期无效", Toast.LENGTH_SHORT).show();
        }
    }

    //真实姓名，身份证提交
    private SubscriberOnNextListener mOnNext;
    /**
     * Both are set by onClick just before userGetInfo reads them.
     */
    private String realName;
    private String identNo;

    void userGetInfo() {
        Observable observable = HttpMethods.getInstance().getmApiService().userRealAuth(
                realName,
                identNo,
                appsessionid,
                currtentTime,
                appsessionsign
        ).map(new HttpResultFunc<String>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<String>(getThis(), mOnNext));
    }
}
