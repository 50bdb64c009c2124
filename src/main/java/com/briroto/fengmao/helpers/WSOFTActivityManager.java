/*
 * Tracks live Activities in a list ordered oldest first, newest last, so screens can be finished
 * in bulk. add and remove keep the list in step with screen lifetimes, and ClearStack or
 * finishNumAct closes all of them or the newest num. Every method that touches the list
 * synchronises on the single instance from getInstance.
 */
package com.briroto.fengmao.helpers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理: BaseActivity 创建时加入, 销毁时移除
 */
public class WSOFTActivityManager {
    private static volatile WSOFTActivityManager instance;
    /** 栈底在前, 栈顶在后 */
    private final List<Activity> activityStack = new ArrayList<>();

    private WSOFTActivityManager() {
    }

    public static WSOFTActivityManager getInstance() {
        if (instance == null) {
            synchronized (WSOFTActivityManager.class) {
                if (instance == null) {
                    instance = new WSOFTActivityManager();
                }
            }
        }
        return instance;
    }

    public synchronized void add(Activity activity) {
        // Ignores null and duplicates, so each Activity appears at most once.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭栈中所有 Activity (不结束进程)
     */
    public synchronized void ClearStack() {
        // The loop runs over a copy and the list is cleared first, so later remove calls for these
        // Activities change nothing.
        List<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈顶的 num 个 Activity
     */
    public synchronized void finishNumAct(int num) {
        // Stops early when the list runs out, and a num of 0 or less closes nothing; e.g. with A,
        // B, C and num 2, C and then B are finished and A stays.
        for (int i = 0; i < num && !activityStack.isEmpty(); i++) {
            Activity activity = activityStack.remove(activityStack.size() - 1);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
