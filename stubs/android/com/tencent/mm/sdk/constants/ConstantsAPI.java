// Stand-in for the old WeChat SDK, com.tencent.mm.sdk (not served by any registry here): only the members this app calls.
package com.tencent.mm.sdk.constants;

/**
 * Request / response types.
 */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
