// Stand-in for the Umeng social SDK (not served by any registry here): only the members this app calls.
package com.umeng.socialize;

import android.os.Handler;
import android.os.Looper;

/**
 * No WeChat here: every sign-in and share fails with this error, delivered later on the main thread.
 */
final class WeChatUnavailable {
    static final String MESSAGE = "微信未安装";

    private WeChatUnavailable() {
    }

    static Throwable error() {
        return new IllegalStateException(MESSAGE);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
