/*
 * Holds six string fields of a payment-request result. Each is set and read back unchanged, with
 * no parsing, trimming or validation, and stays null until set.
 */
package com.briroto.fengmao.net.response;

/**
 * 微信支付参数 (appPayment)。appid 为空表示下单失败；package 固定为 "Sign=WXPay"，不在这里。
 * timestamp 是秒数 (字符串)，调用方再用 + "" 拼成 PayReq.timeStamp。
 */
public class AppPaymentResponse {
    /**
     * appid : string
     * partnerid : string
     * prepayid : string
     * noncestr : string
     * timestamp : string
     * sign : string
     */

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a string rather than a number, so whatever text arrives is passed through as is. A
     * caller that needs a number must parse it and handle null or non-numeric text itself.
     */
    private String timestamp;
    /**
     * Stored verbatim; this class neither computes the signature nor checks it against the other
     * five fields.
     */
    private String sign;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
