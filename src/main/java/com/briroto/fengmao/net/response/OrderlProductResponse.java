/*
 * Holds one product entry of nine string fields: duration, code, giving amount, original price,
 * name, price with its text form, a user message and a description. Every field, even duration and
 * the amounts, is a String, so any arithmetic or ordering needs parsing outside this class.
 * Setters and getters check nothing, and unset fields are null.
 */
package com.briroto.fengmao.net.response;

public class OrderlProductResponse {
    /**
     * duration : string
     * prodCode : string
     * givingAmount : string
     * originalPrice : string
     * prodName : string
     * prodPriceStr : string
     * prodPrice : string
     * userMsg : string
     * prodDesc : string
     */

    private String duration;
    private String prodCode;
    /**
     * givingAmount also appears in ProductListResponse, but the two classes share no common type.
     */
    private String givingAmount;
    private String originalPrice;
    private String prodName;
    /**
     * prodPriceStr is independent of prodPrice; setting one does not update the other.
     */
    private String prodPriceStr;
    private String prodPrice;
    private String userMsg;
    private String prodDesc;

    /**
     * Stores duration as text with no check; comparing two such strings directly orders "10"
     * before "9".
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public void setGivingAmount(String givingAmount) {
        this.givingAmount = givingAmount;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setProdPriceStr(String prodPriceStr) {
        this.prodPriceStr = prodPriceStr;
    }

    public void setProdPrice(String prodPrice) {
        this.prodPrice = prodPrice;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public String getDuration() {
        return duration;
    }

    public String getProdCode() {
        return prodCode;
    }

    public String getGivingAmount() {
        return givingAmount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdPriceStr() {
        return prodPriceStr;
    }

    public String getProdPrice() {
        return prodPrice;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public String getProdDesc() {
        return prodDesc;
    }
}
