package com.briroto.fengmao.net.response;

import java.io.Serializable;

/**
 * 下单结果 (postDownOrder / postRechangeDownOrder)。作为 "DownOrder" 放进 Intent，所以要 Serializable。
 * orderId 为 "" 表示下单失败。
 */
public class DownOrderResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * orderId : string
     * orderCode : string
     */

    private String orderId;
    private String orderCode;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }
}
