/*
 * Base for fragments. onCreateView inflates the subclass layout without attaching it, binds it,
 * registers with EventBus, computes the session and signature values, and then calls
 * onCreateViewInitViews. BaseEvents arrive on the main thread; type 65 refreshes the session
 * values before updateChildUI runs. Registration lasts until onDestroy, not until onDestroyView.
 */
package com.briroto.fengmao.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.briroto.fengmao.helpers.MD5Hepler;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment 基类: ButterKnife 绑定、EventBus 注册和接口签名参数
 * 隐藏(hide)时仍保持注册, 在 onDestroy 时取消
 */
public abstract class BaseFragment extends Fragment {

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

    public BaseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the inflater's context, and must run before the getInstance calls below.
        SaveDataHepler.init(inflater.getContext());
        View view = inflater.inflate(initLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again when the view is recreated, for example when the fragment
        // returns from the back stack. This guard stops the same fragment from being registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        appsessionid = SaveDataHepler.getInstance().getString("appsessionid");
        key = Constant.KEY;
        // Recomputed on every view creation, so a recreated view gets a new stamp and new
        // signatures.
        currtentTime = String.valueOf(System.currentTimeMillis());
        sign = MD5Hepler.md5(key + currtentTime);
        appsessionsign = MD5Hepler.md5(key + currtentTime + appsessionid);

        onCreateViewInitViews();
        return view;
    }

    /**
     * 收到事件: 登录(65)时先取新会话, 再交给子类处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (event.getMsgType() == 65) {
            appsessionid = SaveDataHepler.getInstance().getString("appsessionid");
            // Pairs the new session id with the time captured in onCreateView.
            appsessionsign = MD5Hepler.md5(key + currtentTime + appsessionid);
        }
        updateChildUI(event);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Events stop only here. A fragment whose view was destroyed but which is itself still
            // alive keeps receiving updateChildUI calls.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 布局
     */
    protected abstract int initLayoutId();

    /**
     * 初始化视图, 此时已绑定视图并设置好会话和签名参数
     */
    protected abstract void onCreateViewInitViews();

    /**
     * 处理 EventBus 事件
     */
    protected abstract void updateChildUI(BaseEvent event);
}
