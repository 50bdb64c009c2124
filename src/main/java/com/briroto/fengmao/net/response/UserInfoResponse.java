/*
 * Serializable account snapshot made of three strings and a nested TotalAmountEntity, all kept as
 * set. TotalAmountEntity is an inner, non-static class, so each instance holds a reference to an
 * enclosing UserInfoResponse. Serializing one therefore also writes that outer object, which is
 * why both classes implement Serializable.
 */
package com.briroto.fengmao.net.response;

import java.io.Serializable;

/**
 * 账户信息 (getUserInfo)。usableAmount 为 null 或 "" 时调用方改成 "0" 再 parseDouble。
 * 会整个存进 SaveDataHepler ("userInfo")，所以它和 TotalAmountEntity 都是 Serializable。
 */
public class UserInfoResponse implements Serializable {
    /**
     * Fixed stream version for the outer class. Changing it makes previously serialized snapshots
     * fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * usableAmount : string
     * surplusAmount : string
     * headImg : string
     * totalAmount : {"amount":"string","mobile":"string"}
     */

    private String usableAmount;
    private String surplusAmount;
    private String headImg;
    /**
     * Nested object that is null until set. Code reading its amount or mobile must first check
     * that getTotalAmount returned non-null.
     */
    private TotalAmountEntity totalAmount;

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

    public void setSurplusAmount(String surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setTotalAmount(TotalAmountEntity totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public String getHeadImg() {
        return headImg;
    }

    public TotalAmountEntity getTotalAmount() {
        return totalAmount;
    }

    /**
     * 总金额和显示用的手机号 (个人中心把 mobile 当昵称显示)。
     */
    public class TotalAmountEntity implements Serializable {
        /**
         * The nested class has its own version id because serialization records it as a separate
         * class with its own compatibility check.
         */
        private static final long serialVersionUID = 1L;

        /**
         * amount : string
         * mobile : string
         */

        private String amount;
        private String mobile;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAmount() {
            return amount;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
