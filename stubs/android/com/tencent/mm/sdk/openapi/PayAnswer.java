// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (not served by any registry here): only the members this app calls.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Decides the errCode WeChat answers to a pay request. The stand-in only ever uses UNPAID, the
 * default of WXAPIFactory.payAnswer; test code may install another answer there.
 */
public interface PayAnswer {
    /** The user left WeChat without paying. */
    PayAnswer UNPAID = new PayAnswer() {
        @Override
        public int answer(PayReq req) {
            return BaseResp.ErrCode.ERR_USER_CANCEL;
        }
    };

    /** @return the errCode of the PayResp delivered for req */
    int answer(PayReq req);
}
