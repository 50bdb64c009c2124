// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (not served by any registry here): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

/**
 * WeChat's answer to a request: errCode is one of ErrCode, errStr may be null.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
