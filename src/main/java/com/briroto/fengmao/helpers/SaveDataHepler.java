/*
 * Keeps app data in one private SharedPreferences file, PREFS_NAME, and stores objects as Gson
 * JSON strings. Every access goes through the static mContext, so init must run before the first
 * read or write. getInstance hands out one shared instance. setObject pairs with getLoginInfo and
 * getThird through the same key, and getObject turns a missing or unreadable entry into null.
 */
package com.briroto.fengmao.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.briroto.fengmao.net.request.ThirdLoginRequest;
import com.briroto.fengmao.net.response.LoginResponse;
import com.google.gson.Gson;

/**
 * 本地数据保存 (SharedPreferences), 对象以 Gson JSON 保存
 * 使用前由 BaseActivity 调用 init 传入 application context
 */
public class SaveDataHepler {
    private static final String PREFS_NAME = "fengmao_data";

    /**
     * Declared volatile for the double-checked locking in getInstance.
     */
    private static volatile SaveDataHepler instance;
    /**
     * Static, so every caller uses the context that init stored; keeping the application context
     * stops it from holding on to one screen.
     */
    private static Context mContext;

    private final Gson gson = new Gson();

    private SaveDataHepler() {
    }

    /**
     * 保存 application context, 可重复调用
     */
    public static void init(Context context) {
        if (context != null) {
            // Falls back to the given context when getApplicationContext returns null.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static SaveDataHepler getInstance() {
        if (instance == null) {
            synchronized (SaveDataHepler.class) {
                if (instance == null) {
                    instance = new SaveDataHepler();
                }
            }
        }
        return instance;
    }

    /**
     * application context (由 init 传入)
     */
    public Context getContext() {
        return mContext;
    }

    private SharedPreferences getPreferences() {
        // Looked up on each call through getContext, which stays null until init has run.
        return getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有保存过时返回 ""
     */
    public String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * 保存对象 (Gson JSON)
     */
    public void setObject(String key, Object object) {
        if (object == null) {
            // A null object removes the key, so later reads get "" and the typed getters return
            // null.
            getPreferences().edit().remove(key).apply();
        } else {
            putString(key, gson.toJson(object));
        }
    }

    private <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key);
        // An empty string covers keys never stored and keys removed; JSON that Gson cannot read
        // into clazz is logged and also gives null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 登录信息, 没有时返回 null
     */
    public LoginResponse getLoginInfo(String key) {
        return getObject(key, LoginResponse.class);
    }

    /**
     * 第三方(微信)登录信息, 没有时返回 null
     */
    public ThirdLoginRequest getThird(String key) {
        return getObject(key, ThirdLoginRequest.class);
    }

    /**
     * 当前安装的版本名
     */
    public String getVersionName() {
        try {
            Context context = getContext();
            // Reads the installed package's versionName; if the package is not found, the result
            // is "".
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
