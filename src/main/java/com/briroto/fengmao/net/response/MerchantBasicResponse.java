/*
 * A binding status plus four contact strings, all held as raw text behind plain setters and
 * getters. None of them is converted or checked.
 */
package com.briroto.fengmao.net.response;

/**
 * 经销商绑定信息 (setMerchantBasic)。bindStatus 是整数字符串："-1" 未绑定，"0" 绑定失败，
 * "1" 绑定中，"2" 已绑定。
 */
public class MerchantBasicResponse {
    /**
     * bindStatus : string
     * nickName : string
     * relName : string
     * mobile : string
     * address : string
     */

    private String bindStatus;
    private String nickName;
    private String relName;
    private String mobile;
    private String address;

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRelName(String relName) {
        this.relName = relName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the status text exactly as set, or null if setBindStatus was never called. Because
     * it is a string, a comparison with numeric codes needs equals on the text, or a parse that
     * can throw for null or non-numeric text.
     */
    public String getBindStatus() {
        return bindStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRelName() {
        return relName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }
}
