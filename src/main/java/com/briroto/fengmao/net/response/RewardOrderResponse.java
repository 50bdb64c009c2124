/*
 * Holds one record of nine strings: a nick name, a seller login account, a pay time, and a
 * transaction price, an amount and a stream type, each of the last three with a Str form. Raw and
 * Str fields are set independently, so nothing keeps transPrice with transPriceStr, amount with
 * amountStr, or streamType with streamTypeStr in step.
 */
package com.briroto.fengmao.net.response;

public class RewardOrderResponse {

	/**
	 * nickName : string
	 * sellerLoginAccount : string
	 * transPrice : string
	 * streamTypeStr : string
	 * payTime : string
	 * amount : string
	 * amountStr : string
	 * streamType : string
	 * transPriceStr : string
	 */

	private String nickName;
	private String sellerLoginAccount;
	private String transPrice;
	private String streamTypeStr;
	/**
	 * payTime is kept as text with no parsing or format check.
	 */
	private String payTime;
	/**
	 * amount and transPrice are strings, so comparing them directly is textual: "9" sorts after
	 * "10".
	 */
	private String amount;
	private String amountStr;
	private String streamType;
	private String transPriceStr;

	public void setSellerLoginAccount(String sellerLoginAccount) {
		this.sellerLoginAccount = sellerLoginAccount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setTransPriceStr(String transPriceStr) {
		this.transPriceStr = transPriceStr;
	}

	public void setStreamType(String streamType) {
		this.streamType = streamType;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setAmountStr(String amountStr) {
		this.amountStr = amountStr;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setTransPrice(String transPrice) {
		this.transPrice = transPrice;
	}

	public void setStreamTypeStr(String streamTypeStr) {
		this.streamTypeStr = streamTypeStr;
	}

	public String getSellerLoginAccount() {
		return sellerLoginAccount;
	}

	public String getAmount() {
		return amount;
	}

	public String getTransPriceStr() {
		return transPriceStr;
	}

	public String getStreamType() {
		return streamType;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getAmountStr() {
		return amountStr;
	}

	public String getNickName() {
		return nickName;
	}

	public String getTransPrice() {
		return transPrice;
	}

	public String getStreamTypeStr() {
		return streamTypeStr;
	}

}
