/*
 * Holds five fields for one user entry: a login account and its Str form, a registration time, an
 * int amount and a nick name; each is stored and returned unchanged.
 */
package com.briroto.fengmao.net.response;

public class RewardUserResponse {

	/**
	 * loginAccount : string
	 * loginAccountStr : string
	 * regTime : string
	 * amount : 0
	 * nickName : string
	 */

	private String loginAccount;
	private String loginAccountStr;
	private String regTime;
	/**
	 * amount is an int here, unlike the String amount in RewardOrderResponse, so an unset value
	 * reads 0 rather than null.
	 */
	private int amount;
	private String nickName;

	public void setLoginAccount(String loginAccount) {
		this.loginAccount = loginAccount;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setLoginAccountStr(String loginAccountStr) {
		this.loginAccountStr = loginAccountStr;
	}

	public String getLoginAccount() {
		return loginAccount;
	}

	public String getRegTime() {
		return regTime;
	}

	public int getAmount() {
		return amount;
	}

	public String getNickName() {
		return nickName;
	}

	public String getLoginAccountStr() {
		return loginAccountStr;
	}

}
