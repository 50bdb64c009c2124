/*
 * Holds one product's prices, name, description, user message, code and numeric id. Prices are
 * kept as strings, with prodPriceStr a separate text field beside prodPrice, so any arithmetic on
 * them needs parsing outside this class.
 */
package com.briroto.fengmao.net.response;

public class BillProductResponse {

	/**
	 * originalPrice : string
	 * prodPrice : string
	 * prodPriceStr : string
	 * prodName : string
	 * prodDesc : string
	 * userMsg : string
	 * prodId : 0
	 * prodCode : string
	 */

	private String originalPrice;
	/**
	 * Price strings compare as text if compared directly: "9.00" sorts after "10.00", so parse
	 * them before ordering.
	 */
	private String prodPrice;
	private String prodPriceStr;
	private String prodName;
	private String prodDesc;
	private String userMsg;
	private String prodCode;
	/**
	 * prodId is the only int field; if unset it reads back as 0, which can't be told apart from a
	 * real id of 0.
	 */
	private int prodId;

	public int getProdId() {
        return prodId;
    }

    public void setProdId(int prodId) {
        this.prodId = prodId;
    }

    public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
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

	public void setProdName(String prodName) {
		this.prodName = prodName;
	}

	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}

	public void setUserMsg(String userMsg) {
		this.userMsg = userMsg;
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

	public String getProdName() {
		return prodName;
	}

	public String getProdDesc() {
		return prodDesc;
	}

	public String getUserMsg() {
		return userMsg;
	}


}
