/*
 * User profile record of five strings and one int status, each kept exactly as set.
 */
package com.briroto.fengmao.net.response;

/**
 * 用户资料 (getUserInfo1)。realStatus：1 未实名，2 审核中，3 已实名，4 审核未通过。
 * recommendCode 用作推送别名。
 */
public class UserInfoMsgResponse {
    /**
     * mobile : string
     * nickName : string
     * bindMobile : string
     * realStatus : 0
     * realStatusStr : string
     * recommendCode : string
     */

    private String mobile;
    private String nickName;
    private String bindMobile;
    /**
     * This is a primitive int, so it reads 0 when never set and cannot be told apart from an
     * explicit 0. The string fields read null instead.
     */
    private int realStatus;
    /**
     * Separate display text for the status. Nothing here keeps it consistent with realStatus, so
     * the two can disagree if they are set independently.
     */
    private String realStatusStr;
    /**
     * Stored unchanged; this class does not check its format or its uniqueness.
     */
    private String recommendCode;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setRealStatus(int realStatus) {
        this.realStatus = realStatus;
    }

    public void setRealStatusStr(String realStatusStr) {
        this.realStatusStr = realStatusStr;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public String getRealStatusStr() {
        return realStatusStr;
    }

    public String getRecommendCode() {
        return recommendCode;
    }
}
