// Stand-in for the Umeng social SDK (not served by any registry here): only the members this app calls.
package com.umeng.socialize.bean;

/**
 * The platforms this app signs in with and shares to.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
