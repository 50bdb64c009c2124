/*
 * Holds one banner entry of sixteen fields whose names match the keys in the sample listing above.
 * Several values come as a raw field plus a text form, such as orderNum with orderNumStr, status
 * with statusStr and isExpire with isExpireStr. Nothing here keeps the two halves of a pair in
 * step, so each is set and read on its own. Dates and times are plain strings with no parsing or
 * format check. CarouselResponse keeps a list of these entries in its banner field.
 */
package com.briroto.fengmao.net.response;

public class BannerEntity {
    /**
     * advertisingName : string
     * pictureUrl : string
     * advertisingId : 0
     * dtlId : 0
     * orderNum : 0
     * orderNumStr : string
     * statusStr : string
     * endDate : string
     * isExpireStr : string
     * operationTime : string
     * advertisingUrl : string
     * advertisingCode : string
     * status : 0
     * isExpire : string
     * operation : 0
     * startDate : string
     */

    private String advertisingName;
    private String pictureUrl;
    /**
     * advertisingId, dtlId, orderNum, status and operation are ints, so an absent value reads back
     * as 0, the same as a real 0.
     */
    private int advertisingId;
    private int dtlId;
    /**
     * orderNum is numeric, so comparing it orders 9 before 10, while its twin orderNumStr compared
     * as text would put "10" before "9".
     */
    private int orderNum;
    private String orderNumStr;
    private String statusStr;
    /**
     * endDate and startDate are strings, so any check of whether a moment falls between them has
     * to parse them outside this class.
     */
    private String endDate;
    private String isExpireStr;
    private String operationTime;
    private String advertisingUrl;
    private String advertisingCode;
    private int status;
    /**
     * isExpire is a String while status is an int, so the two need different comparisons: equals
     * on text versus == on a number.
     */
    private String isExpire;
    private int operation;
    private String startDate;

    public void setDtlId(int dtlId) {
        this.dtlId = dtlId;
    }

    public void setAdvertisingName(String advertisingName) {
        this.advertisingName = advertisingName;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setAdvertisingId(int advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumStr(String orderNumStr) {
        this.orderNumStr = orderNumStr;
    }

    public void setIsExpireStr(String isExpireStr) {
        this.isExpireStr = isExpireStr;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setAdvertisingUrl(String advertisingUrl) {
        this.advertisingUrl = advertisingUrl;
    }

    public void setAdvertisingCode(String advertisingCode) {
        this.advertisingCode = advertisingCode;
    }

    public void setIsExpire(String isExpire) {
        this.isExpire = isExpire;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDtlId() {
        return dtlId;
    }

    public String getAdvertisingName() {
        return advertisingName;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getAdvertisingId() {
        return advertisingId;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public String getOrderNumStr() {
        return orderNumStr;
    }

    public String getIsExpireStr() {
        return isExpireStr;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public String getAdvertisingCode() {
        return advertisingCode;
    }

    public String getIsExpire() {
        return isExpire;
    }

    public int getOperation() {
        return operation;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStatus() {
        return status;
    }
}
