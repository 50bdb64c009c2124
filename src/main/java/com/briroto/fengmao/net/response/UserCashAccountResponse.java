/*
 * Three account-amount strings with plain setters and getters and no numeric conversion.
 */
package com.briroto.fengmao.net.response;

/**
 * 奖励账户 (getUserCashAccount)。transferAcct 要是整数字符串，提现按钮会 Integer.parseInt。
 */
public class UserCashAccountResponse {
    /**
     * accBalance : string
     * unTransferAcct : string
     * transferAcct : string
     */

    private String accBalance;
    private String unTransferAcct;
    private String transferAcct;

    public void setAccBalance(String accBalance) {
        this.accBalance = accBalance;
    }

    public void setUnTransferAcct(String unTransferAcct) {
        this.unTransferAcct = unTransferAcct;
    }

    public void setTransferAcct(String transferAcct) {
        this.transferAcct = transferAcct;
    }

    public String getAccBalance() {
        return accBalance;
    }

    public String getUnTransferAcct() {
        return unTransferAcct;
    }

    /**
     * Returns raw text. Integer.parseInt on it throws NumberFormatException for null, for empty
     * text, or for a decimal such as "12.5".
     */
    public String getTransferAcct() {
        return transferAcct;
    }
}
