// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (not served by any registry here): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

/**
 * A request sent to WeChat.
 */
public abstract class BaseReq {
    public abstract int getType();
}
