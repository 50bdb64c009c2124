/*
 * Holds a submit time and a signature, the same pair BaseRequest has, but with no business code
 * and without extending BaseRequest.
 */
package com.briroto.fengmao.net.request;

/**
 * 提交无参数的bodyrequest
 */

public class CarouselRequest {
    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    private String submitTime;

    public String getSubmitTime() {
        return submitTime;
    }

    public String getSign() {
        return sign;
    }

    private String sign;

}
