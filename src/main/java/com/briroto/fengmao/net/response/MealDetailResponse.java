/*
 * Holds one detail record: an amount and a send amount as strings, a create time in two string
 * forms, a send status, a total-times count, a give id and a numeric status. Each setter stores
 * its value and the matching getter returns it unchanged.
 */
package com.briroto.fengmao.net.response;

public class MealDetailResponse {

	/**
	 * createTimeStr : string
	 * amount : string
	 * totalTimes : 0
	 * sendStatus : string
	 * createTime : string
	 * giveId : 0
	 * sendAmount : string
	 * status : 0
	 */

	private String createTimeStr;
	private String amount;
	/**
	 * totalTimes is an int, so an absent value and a true zero both read 0.
	 */
	private int totalTimes;
	private String sendStatus;
	private String createTime;
	private int giveId;
	private String sendAmount;
	/**
	 * status is an int while sendStatus is a String; when unset, status reads 0 and sendStatus
	 * reads null.
	 */
	private int status;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setTotalTimes(int totalTimes) {
		this.totalTimes = totalTimes;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public void setGiveId(int giveId) {
		this.giveId = giveId;
	}

	public void setSendAmount(String sendAmount) {
		this.sendAmount = sendAmount;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public void setStatus(int status) {
		this.status = status;
	}


	public String getAmount() {
		return amount;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getTotalTimes() {
		return totalTimes;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public int getGiveId() {
		return giveId;
	}

	public String getSendAmount() {
		return sendAmount;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public int getStatus() {
		return status;
	}
}
