/*
 * A pair of strings, a time and a total amount, each stored and returned unchanged.
 */
package com.briroto.fengmao.net.response;

/**
 * 套餐汇总 (findTotalPackageInfo)。nowTime 不能为 null。
 */
public class TotalPackageInfoResponse {
    /**
     * nowTime : string
     * totalSendAmt : string
     */

    private String nowTime;
    private String totalSendAmt;

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public void setTotalSendAmt(String totalSendAmt) {
        this.totalSendAmt = totalSendAmt;
    }

    /**
     * Returns null if setNowTime was never called; nothing in this class enforces a value.
     */
    public String getNowTime() {
        return nowTime;
    }

    public String getTotalSendAmt() {
        return totalSendAmt;
    }
}
