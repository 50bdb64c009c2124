/*
 * Holds one product list entry of eight strings: code, original price, name, price, user message,
 * description, a giving amount and proId. Nothing is parsed or checked, and unset fields are null.
 */
package com.briroto.fengmao.net.response;

public class ProductListResponse {

	/**
	 * prodCode : string
	 * originalPrice : string
	 * prodName : string
	 * prodPrice : string
	 * userMsg : string
	 * prodDesc : string
	 */

	private String prodCode;
	private String originalPrice;
	private String prodName;
	private String prodPrice;
	private String userMsg;
	private String prodDesc;

	public String getGivingAmount() {
		return givingAmount;
	}

	public void setGivingAmount(String givingAmount) {
		this.givingAmount = givingAmount;
	}

	/**
	 * Declared after its accessors, as proId is further down; a field's position in the class body
	 * has no effect on access.
	 */
	private String givingAmount;
	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setProdName(String prodName) {
		this.prodName = prodName;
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

	public String getProdCode() {
		return prodCode;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getProdName() {
		return prodName;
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

	/**
	 * proId is a String, so a numeric id arrives as text and must be parsed before any arithmetic.
	 */
	public String getProId() {
		return proId;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	/**
	 * proId : 10060
	 */

	private String proId;

}
