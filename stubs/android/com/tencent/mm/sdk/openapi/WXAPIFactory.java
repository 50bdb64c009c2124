// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (not served by any registry here): only the members this app calls.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Makes the IWXAPI handle. The WeChat behind it supports pay and answers every pay request with
 * whatever payAnswer says (unpaid unless test code installed something else).
 */
public class WXAPIFactory {

    /** How WeChat answers pay requests. Only test code changes it; null counts as UNPAID. */
    public static volatile PayAnswer payAnswer = PayAnswer.UNPAID;

    private WXAPIFactory() {
    }

    /** context may still be unattached (a field initialiser); it is used only at sendReq. */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new StandInWXAPI(context, appId);
    }
}
