/*
 * Runs WeChat login and web-page sharing through the Umeng social SDK for one Activity.
 * doOauthVerifyWeiXin stores the caller's listener and starts authorisation. On success,
 * oauthListener requests the profile, and infoListener copies it into a ThirdLoginRequest.
 * infoListener then saves that under "third_info", sets "third_login" to "weixin", posts a
 * BaseEvent of type 527 on EventBus and calls the caller back. Failures and cancels end in
 * authError or authCancel, which show a toast before forwarding. The host must pass its
 * onActivityResult to doOnActivityResult.
 */
package com.briroto.fengmao.helpers;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.briroto.fengmao.model.BaseEvent;
import com.briroto.fengmao.net.request.ThirdLoginRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 友盟: 微信授权登录与分享
 */
public class UmengHelper {
    private Activity mActivity;
    private UMShareAPI mShareAPI;
    /** 调用者的授权回调, 可为 null */
    private UMAuthListener mAuthListener;

    public UmengHelper(Activity activity) {
        this.mActivity = activity;
        // Gets the UMShareAPI once for this Activity and uses it for both the authorisation and
        // the profile request.
        this.mShareAPI = UMShareAPI.get(activity);
    }

    /**
     * 微信授权: 授权成功后获取用户信息, 保存为 "third_info" 并发送事件 527
     */
    public void doOauthVerifyWeiXin(UMAuthListener listener) {
        // Replaces any listener from an earlier call, so only the latest caller is notified.
        this.mAuthListener = listener;
        mShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.WEIXIN, oauthListener);
    }

    /**
     * 分享网页链接: 弹出选择框 (微信好友、微信朋友圈), 选中后分享
     */
    public void showSharePopupwindow(final String title, final String desc, final String imageUrl, final String url) {
        // The order must match the dialog items, because which indexes this array: item 0 is
        // WEIXIN, item 1 is WEIXIN_CIRCLE.
        final SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The share result goes to shareListener, which only shows a toast; the
                        // caller gets no callback.
                        new ShareAction(mActivity)
                                .setPlatform(platforms[which])
                                .withTitle(title)
                                .withText(desc)
                                .withMedia(new UMImage(mActivity, imageUrl))
                                .withTargetUrl(url)
                                .setCallback(shareListener)
                                .share();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 在 Activity 的 onActivityResult 中调用
     */
    public void doOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The SDK needs this to finish authorisation or share flows that come back through an
        // activity result.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    /** 授权回调: 成功后再取用户信息 */
    private UMAuthListener oauthListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The authorisation data is not kept; the profile request uses the same platform and
            // reports to infoListener.
            mShareAPI.getPlatformInfo(mActivity, platform, infoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            authError(platform, action, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            authCancel(platform, action);
        }
    };

    /** 用户信息回调 */
    private UMAuthListener infoListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null profile is treated as a failure with no cause, so the toast carries no
            // detail.
            if (data == null) {
                authError(platform, action, null);
                return;
            }
            ThirdLoginRequest request = new ThirdLoginRequest();
            // firstOf takes the first non-empty value among several key names, so a field fills
            // from whichever name the data uses; fields with no match become "".
            request.setAvatar(firstOf(data, "headimgurl", "profile_image_url", "iconurl"));
            request.setCountry(firstOf(data, "country"));
            request.setCity(firstOf(data, "city"));
            request.setProvince(firstOf(data, "province"));
            request.setUsername(firstOf(data, "nickname", "screen_name", "name"));
            request.setOpenid(firstOf(data, "openid"));
            request.setUnionid(firstOf(data, "unionid"));
            // Saved before the event is posted, so a receiver of 527 can already read it back
            // through SaveDataHepler.
            SaveDataHepler.getInstance().setObject("third_info", request);
            SaveDataHepler.getInstance().putString("third_login", "weixin");

            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("third_info", request);
            EventBus.getDefault().post(new BaseEvent<HashMap<String, Object>>(map, 527));
            // The caller receives the raw profile map, not the request.
            if (mAuthListener != null) {
                mAuthListener.onComplete(platform, action, data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            authError(platform, action, t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            authCancel(platform, action);
        }
    };

    private void authError(final SHARE_MEDIA platform, final int action, final Throwable t) {
        // Posting to the UI thread lets the toast and the caller's listener run there, whichever
        // thread the SDK calls back on.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A cause with a message appends "：" and that message to the toast; otherwise the
                // base text stands alone.
                String msg = t != null && !TextUtils.isEmpty(t.getMessage()) ? "：" + t.getMessage() : "";
                Toast.makeText(mActivity, "微信授权失败" + msg, Toast.LENGTH_SHORT).show();
                if (mAuthListener != null) {
                    mAuthListener.onError(platform, action, t);
                }
            }
        });
    }

    private void authCancel(final SHARE_MEDIA platform, final int action) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, "微信授权已取消", Toast.LENGTH_SHORT).show();
                if (mAuthListener != null) {
                    mAuthListener.onCancel(platform, action);
                }
            }
        });
    }

    /** 分享回调 */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Same message rule as authError: the cause's message is appended only when it is
            // non-empty.
            String msg = t != null && !TextUtils.isEmpty(t.getMessage()) ? "：" + t.getMessage() : "";
            showToast("分享失败" + msg);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast("分享已取消");
        }
    };

    /**
     * Runs on the UI thread so share callbacks can show a toast from any thread.
     */
    private void showToast(final String text) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks keys in the order given; a null or empty value moves on to the next key, and "" comes
     * back when none has text. data must not be null.
     */
    private static String firstOf(Map<String, String> data, String... keys) {
        for (String key : keys) {
            String value = data.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
