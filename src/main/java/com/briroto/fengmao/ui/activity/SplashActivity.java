/*
 * Shows a splash screen and decides which screen the app opens next. Each onResume starts a worker
 * thread that reads a first-launch flag, kept per version, from shared preferences. On a first
 * launch it stores 1 and opens the guide screen; otherwise it posts a delayed message to mHandler.
 * The handler opens login when there is no session id, or requests merchant data for the stored
 * username. mOnNext then routes to a binding, waiting or menu screen by the returned bind status.
 * onResume relies on mHandler and mOnNext having been built in onCreateInitView.
 */
package com.briroto.fengmao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.briroto.fengmao.R;
import com.briroto.fengmao.helpers.SaveDataHepler;
import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.model.Constant;
import com.briroto.fengmao.net.HttpMethods;
import com.briroto.fengmao.net.HttpResultFunc;
import com.briroto.fengmao.net.NoProgressSubcriber;
import com.briroto.fengmao.net.response.MerchantBasicResponse;
import com.briroto.fengmao.subscribers.SubscriberOnNextListener;
import com.briroto.fengmao.ui.activity.common.BaseActivity;

import rx.Observable;

public class SplashActivity extends BaseActivity {
    /**
     * Reassigned on every resume, so it only refers to the most recent timer thread that onResume
     * started.
     */
    private Thread mThead;//计时线程

    @Override
    protected int initLayoutId() {
        return R.layout.viewpager_page1;
    }

    /**
     * Null until onCreateInitView assigns it; the timer thread started in onResume posts to it.
     */
    private Handler mHandler = null;
    @Bind(R.id.rell)
    RelativeLayout rell;

    @Override
    protected void onCreateInitView() {
        rell.setBackgroundResource(R.drawable.wecome);
        base_titleBar.setVisibility(View.GONE);
        // A null response or an empty bind status does nothing. Otherwise the status string is
        // parsed as an int and mapped to the next screen, and finish removes the splash from the
        // back stack.
        mOnNext = new SubscriberOnNextListener<MerchantBasicResponse>() {

            @Override
            public void onNext(MerchantBasicResponse merchantBasicResponse) {
                Intent mIntent;
                if (merchantBasicResponse != null && !TextUtils.isEmpty(merchantBasicResponse.getBindStatus())) {
                    // Example: status "1" opens BindingWaittingActivity; -1 and 0 both open
                    // BindingAgentActivity, and 2 opens MenuActivity. Any other number matches no
                    // case, so the splash stays open.
                    switch (Integer.parseInt(merchantBasicResponse.getBindStatus())) {
                        case -1://-1未绑定
                            mIntent = new Intent(getThis(), BindingAgentActivity.class);
                            startActivity(mIntent);
                            finish();
                            break;
                        case 0:// 0：绑定失败
                            mIntent = new Intent(getThis(), BindingAgentActivity.class);
                            startActivity(mIntent);
                            finish();
                            break;
                        case 1:// 1：绑定中
                            mIntent = new Intent(getThis(), BindingWaittingActivity.class);
                            startActivity(mIntent);
                            finish();
                            break;
                        case 2:// 2：已绑定 代理
                            mIntent = new Intent(getThis(), MenuActivity.class);
                            startActivity(mIntent);
                            finish();
                            break;
                    }
                }
            }

            @Override
            public void onError() {

            }
        };
        // Picks the route once the delay ends. A non-empty session id with a stored username
        // triggers the merchant request, and an empty session id opens login. A session id without
        // a stored username does nothing.
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                // 不是第一次启动
                if (!TextUtils.isEmpty(appsessionid)) {
                    if (!TextUtils.isEmpty(SaveDataHepler.getInstance().getString("username"))) {
                        setMerchantBasic(SaveDataHepler.getInstance().getString("username"));
                    }
                } else {
                    Intent intent = new Intent(getThis(), LoginIndexActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
    }

    @Override
    protected void updateChildUI(BaseEvent event) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preference read and, on first launch, the commit both happen on this worker thread,
        // not the main thread.
        mThead = new Thread(new Runnable() {
            public void run() {
                // 是第一次启动
                if (getNotIsFirstSart() == 0) {
                    // Stored before leaving, so the next resume with the same version name takes
                    // the delayed path instead.
                    setNotIsFristStart(1);
                    Intent intent = new Intent(getThis(), GuidanceActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // handleMessage ignores the value 100; only the one-second delay matters. The
                    // handler runs on the thread that created it in onCreateInitView. One left
                    // queued by an earlier resume is dropped, so the check runs once.
                    mHandler.removeMessages(100);
                    mHandler.sendEmptyMessageDelayed(100, 1000);
                }
            }
        });
        mThead.start();
    }

    /**
     * 读取int类型的偏好设置
     *
     * @param activity
     * @param key
     * @param defaultValue
     * @return
     */
    public int getPreference(Context activity, String key, int defaultValue) {
        // Falls back to defaultValue when the context is null, when the preferences object is
        // null, or when reading throws, e.g. getInt throws ClassCastException if the key holds a
        // non-int value.
        int res = defaultValue;
        try {
            if (activity != null) {
                // The preferences file is named after the package and is private to the app;
                // setPreference writes the same file, so keys match between the two methods.
                SharedPreferences settings = activity.getSharedPreferences(
                        activity.getPackageName(), Context.MODE_PRIVATE);
                if (settings != null) {
                    res = settings.getInt(key, defaultValue);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    private int getNotIsFirstSart() {
        // A result of 0 means this version has not been launched before; setNotIsFristStart(1)
        // later changes it to 1.
        return getPreference(getThis(), "isfrist" + SaveDataHepler.getInstance().getVersionName(), 0);
    }

    /**
     * 执行完成记录，记录下次不是第一次进入
     */
    private void setNotIsFristStart(int f) {
        setPreference(getThis(), "isfrist" + SaveDataHepler.getInstance().getVersionName(), f);
    }


    /**
     * 保存偏好设置
     *
     * @param activity
     * @param key
     * @param value
     * @return
     */
    public boolean setPreference(Context activity, String key, Object value) {
        // Returns false if anything throws, e.g. a null context, and the exception is swallowed.
        boolean isSaveOK = false;
        try {
            SharedPreferences settings = activity.getSharedPreferences(
                    activity.getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Only String, Boolean, Float, Integer and Long are written. Any other type, or null,
            // writes nothing, yet commit still runs and can report true.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            }
            // commit writes synchronously and returns whether the write succeeded, and that result
            // becomes the return value.
            isSaveOK = editor.commit();
        } catch (Exception e) {
        }
        return isSaveOK;
    }

    /**
     * Assigned in onCreateInitView and handed to the subscriber of each merchant request.
     */
    private SubscriberOnNextListener mOnNext;

    /**
     * Sends the given username as the phone parameter, together with the session id, time,
     * signature, app version and fixed platform values. The response is mapped through
     * HttpResultFunc into a MerchantBasicResponse, and NoProgressSubcriber delivers it to mOnNext.
     */
    public void setMerchantBasic(String phone) {
        Observable observable = HttpMethods.getInstance().getmApiService().setMerchantBasic(
                appsessionid, currtentTime, appsessionsign, Constant.APPVERSION, "ANDROID", "C", phone
        ).map(new HttpResultFunc<MerchantBasicResponse>());
        HttpMethods.getInstance().toSubscribe(observable, new NoProgressSubcriber<MerchantBasicResponse>(getThis(), mOnNext));
    }
}
