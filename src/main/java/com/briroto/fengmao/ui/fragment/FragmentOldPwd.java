/*
 * Collects the old password and a new password typed twice, and checks them when confirm is
 * tapped. The binder fills the ClearEditText fields before onClick can run, and checkInfo reads
 * the inner editText of each input.
 */
package com.briroto.fengmao.ui.fragment;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.briroto.fengmao.R;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.widget.ClearEditText;

public class FragmentOldPwd extends BaseFragment {

    @Bind(R.id.editText_old_pwd)
    ClearEditText editTextOldPwd;
    @Bind(R.id.edit_new_pwd)
    ClearEditText editNewPwd;
    @Bind(R.id.edit_pwd)
    ClearEditText editPwd;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_old_pwd;
    }

    @Override
    protected void onCreateViewInitViews() {

    }


    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    /**
     * Checks run in order and stop at the first failure, so only that toast is shown. Equality is
     * tested before length, so "12345" entered twice passes the match check and then fails with
     * the under-six-characters toast. When every check passes, no toast appears.
     */
    private void checkInfo(){
        if (TextUtils.isEmpty(editTextOldPwd.editText.getText().toString())){
            Toast.makeText(getActivity(),"原始密码不能为空",Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(editNewPwd.editText.getText().toString())){
            Toast.makeText(getActivity(),"新密码不能为空",Toast.LENGTH_SHORT).show();
        }
        else if (TextUtils.isEmpty(editPwd.editText.getText().toString())){
            Toast.makeText(getActivity(),"输入内容不能为空",Toast.LENGTH_SHORT).show();
        }
        else if (!editNewPwd.editText.getText().toString().equals(editPwd.editText.getText().toString())){
            Toast.makeText(getActivity(),"两次输入不同",Toast.LENGTH_SHORT).show();
        }
        else if (editNewPwd.editText.getText().toString().length()<6){
            Toast.makeText(getActivity(),"密码小于6位",Toast.LENGTH_SHORT).show();
        }
        else if (editPwd.editText.getText().toString().length()<6){
            Toast.makeText(getActivity(),"不能小于6位",Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick(R.id.btn_confirm)
    public void onClick() {

        checkInfo();

    }
}
