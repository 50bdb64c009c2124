/*
 * Holds one product entry of eleven fields: code, id, price and original price with their text
 * forms, an amount, an attribute name, a large category, a description and a flow amount. Prices
 * come as raw and Str pairs that are set independently, so nothing keeps prodPrice with
 * prodPriceStr or originalPrice with originalPriceStr in step. Only amount and prodId are ints;
 * the rest are strings.
 */
package com.briroto.fengmao.net.response;

public class FlowProductResponse {
	/**
	 * prodPrice : string
	 * originalPrice : string
	 * prodAttrName : string
	 * prodPriceStr : string
	 * amount : 0
	 * prodCode : string
	 * originalPriceStr : string
	 * largeCategory : string
	 * prodId : 0
	 * prodDesc : string
	 * flowAmount : string
	 */
	private String prodCode;
	private String prodPrice;
	private String originalPrice;
	/**
	 * amount is an int while flowAmount is a String, so the two need different handling; an unset
	 * amount reads 0.
	 */
	private int amount;
	private String prodAttrName;
	private String prodPriceStr;
	private String originalPriceStr;
	private String largeCategory;
	/**
	 * prodId is an int, so an unset id and an id of 0 read the same.
	 */
	private int prodId;
	private String prodDesc;
	private String flowAmount;

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setOriginalPriceStr(String originalPriceStr) {
		this.originalPriceStr = originalPriceStr;
	}

	public void setProdAttrName(String prodAttrName) {
		this.prodAttrName = prodAttrName;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setProdPrice(String prodPrice) {
		this.prodPrice = prodPrice;
	}

	public void setProdPriceStr(String prodPriceStr) {
		this.prodPriceStr = prodPriceStr;
	}

	public void setProdId(int prodId) {
		this.prodId = prodId;
	}

	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}

	public void setLargeCategory(String largeCategory) {
		this.largeCategory = largeCategory;
	}

	public void setFlowAmount(String flowAmount) {
		this.flowAmount = flowAmount;
	}


	public String getProdCode() {
		return prodCode;
	}

	public int getAmount() {
		return amount;
	}

	public String getOriginalPriceStr() {
		return originalPriceStr;
	}

	public String getProdAttrName() {
		return prodAttrName;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public String getProdPrice() {
		return prodPrice;
	}

	public String getProdPriceStr() {
		return prodPriceStr;
	}

	public int getProdId() {
		return prodId;
	}

	public String getProdDesc() {
		return prodDesc;
	}

	public String getLargeCategory() {
		return largeCategory;
	}

	public String getFlowAmount() {
		return flowAmount;
	}

}
