/*
 * Base for screens that share a common title bar. onCreate inflates the shared frame and places
 * the subclass layout in its content area. It then binds views, registers with the activity
 * manager and with EventBus, builds the session and signature values, wires the back action, and
 * only then calls onCreateInitView. BaseEvents arrive on the main thread; type 65 refreshes the
 * session values before updateChildUI runs. onDestroy undoes every registration through
 * clearResource.
 */
package com.briroto.fengmao.ui.activity.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.helpers.WSOFTActivityManager;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.response.LoginResponse;
import com.briroto.fengmao.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity 基类: 统一标题栏、ButterKnife 绑定、EventBus 注册和接口签名参数
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseInterface {

    @Bind(R.id.base_titleBar)
    public TitleBar base_titleBar;

    /** 登录会话 id */
    protected String appsessionid;
    /** 签名密钥 */
    protected String key;
    /** 提交时间 (submitTime), 毫秒时间戳 */
    protected String currtentTime;
    /** 公共接口签名: MD5(key + currtentTime) */
    protected String sign;
    /** 会话接口签名: MD5(key + currtentTime + appsessionid) */
    protected String appsessionsign;
    /** 本地保存的登录信息 */
    protected LoginResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the SaveDataHepler.getInstance calls further down, which read the
        // session and login data.
        SaveDataHepler.init(getApplicationContext());
        super.onCreate(savedInstanceState);
        // 公共布局: 标题栏 + 内容区, 子类布局放入内容区
        setContentView(R.layout.activity_base);
        FrameLayout content = (FrameLayout) findViewById(R.id.base_content);
        // attachToRoot true places the subclass layout directly inside the content frame. Its
        // views therefore exist before ButterKnife.bind runs, which needs both base_titleBar and
        // the subclass fields.
        getLayoutInflater().inflate(initLayoutId(), content, true);
        ButterKnife.bind(this);
        WSOFTActivityManager.getInstance().add(this);
        // This guard avoids EventBus's exception on a second registration of the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        appsessionid = SaveDataHepler.getInstance().getString("appsessionid");
        key = Constant.KEY;
        // The time is captured once when the screen is created, and every signature this activity
        // builds reuses it. For example, with key K and stamp T, sign is md5(K + T) and
        // appsessionsign is md5(K + T + sessionId).
        currtentTime = String.valueOf(System.currentTimeMillis());
        sign = MD5Hepler.md5(key + currtentTime);
        // If getString returns null, the string concatenation appends the literal text "null"
        // before hashing.
        appsessionsign = MD5Hepler.md5(key + currtentTime + appsessionid);
        response = SaveDataHepler.getInstance().getLoginInfo("login");

        // 标题栏返回
        base_titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Called last so that subclasses find the bound views, the session fields and the back
        // listener already in place.
        onCreateInitView();
    }

    /**
     * 收到事件: 登录(65)时先取新会话, 再交给子类处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event.getMsgType() == 65) {
            appsessionid = SaveDataHepler.getInstance().getString("appsessionid");
            // Only the session part is rebuilt. currtentTime and sign keep the values computed in
            // onCreate.
            appsessionsign = MD5Hepler.md5(key + currtentTime + appsessionid);
        }
        updateChildUI(event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so no further events reach an activity that is being
        // destroyed.
        clearResource();
        super.onDestroy();
    }

    @Override
    public Activity getThis() {
        return this;
    }

    /**
     * 释放资源: 取消 EventBus 注册, 解绑视图, 移出 Activity 栈
     */
    @Override
    public void clearResource() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // After this call the bound fields, including base_titleBar, are null.
        ButterKnife.unbind(this);
        WSOFTActivityManager.getInstance().remove(this);
    }

    /**
     * 标题栏左侧点击, 默认关闭当前页面
     */
    public void finishActivity() {
        // Subclasses override this to change what the title bar's left button does.
        finish();
    }

    /**
     * 子类布局
     */
    protected abstract int initLayoutId();

    /**
     * 初始化视图, 此时已绑定视图并设置好会话和签名参数
     */
    protected abstract void onCreateInitView();

    /**
     * 处理 EventBus 事件
     */
    protected abstract void updateChildUI(BaseEvent event);
}
