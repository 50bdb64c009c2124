/*
 * Holds one record of twelve fields: principal and giveId as ints, amount, send and not-sent
 * amounts, source name and code, create and next times each in a raw and a Str form, and an int
 * status. The class is Serializable and every field is a String or int, so an instance can be
 * written whole by Java serialization. Nothing derives one field from another, so amount,
 * sendAmount and noSendAmount are independent strings with no sum check.
 */
package com.briroto.fengmao.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the computed default changes whenever fields change, and
 * copies serialized earlier then stop reading.
 */
public class MealResponse implements Serializable{

	/**
	 * principal : 0
	 * amount : string
	 * sourceName : string
	 * createTimeStr : string
	 * sourceCode : string
	 * sendAmount : string
	 * createTime : string
	 * status : 0
	 * nextTime : string
	 * giveId : 0
	 * noSendAmount : string
	 * nextTimeStr : string
	 */

	private int principal;
	private String amount;
	private String sourceName;
	private String createTimeStr;
	private String sourceCode;
	private String sendAmount;
	private String createTime;

	private String nextTime;
	private int giveId;
	private String noSendAmount;
	private String nextTimeStr;

	public void setPrincipal(int principal) {
		this.principal = principal;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setNextTimeStr(String nextTimeStr) {
		this.nextTimeStr = nextTimeStr;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}


	public void setNextTime(String nextTime) {
		this.nextTime = nextTime;
	}


	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
	public void setNoSendAmount(String noSendAmount) {
		this.noSendAmount = noSendAmount;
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

	/**
	 * Declared after the setters, which Java allows; the getter below reads it the same way.
	 */
	private int status;
	public int getPrincipal() {
		return principal;
	}

	public String getSourceCode() {
		return sourceCode;
	}

	public String getAmount() {
		return amount;
	}

	public String getNextTimeStr() {
		return nextTimeStr;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getNextTime() {
		return nextTime;
	}

	public String getSourceName() {
		return sourceName;
	}

	public String getNoSendAmount() {
		return noSendAmount;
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
