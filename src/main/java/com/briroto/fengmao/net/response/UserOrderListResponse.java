/*
 * One order row of six strings, each stored and returned unchanged and null until set.
 */
package com.briroto.fengmao.net.response;

/**
 * 订单列表的一项 (findUserOrderList)。createTime ("yyyy-MM-dd HH:mm:ss")、busiCode、orderStatusStr 不能为 null。
 */
public class UserOrderListResponse {
    /**
     * orderCode : string
     * prodName : string
     * busiCode : string
     * rechangeMobile : string
     * orderStatusStr : string
     * createTime : string
     */

    private String orderCode;
    private String prodName;
    private String busiCode;
    private String rechangeMobile;
    private String orderStatusStr;
    /**
     * Kept as text rather than as a date, so no format is checked when it is set. Any parsing, and
     * any failure from it, happens in the caller.
     */
    private String createTime;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setBusiCode(String busiCode) {
        this.busiCode = busiCode;
    }

    public void setRechangeMobile(String rechangeMobile) {
        this.rechangeMobile = rechangeMobile;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getProdName() {
        return prodName;
    }

    public String getBusiCode() {
        // Returns null if setBusiCode was never called. Code that calls string methods on this
        // value, or on orderStatusStr or createTime, must guard against that.
        return busiCode;
    }

    public String getRechangeMobile() {
        return rechangeMobile;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getCreateTime() {
        return createTime;
    }
}
