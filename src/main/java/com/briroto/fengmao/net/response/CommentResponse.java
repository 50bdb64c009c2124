/*
 * Holds four strings for one comment: a total, a star value, a user name and the content. Star and
 * total are text, so numeric use needs parsing, and unset fields read null.
 */
package com.briroto.fengmao.net.response;

public class CommentResponse {


	/**
	 * total : string
	 * star : string
	 * user_name : string
	 * content : string
	 */

	private String total;
	private String star;
	private String user_name;
	private String content;

	public void setTotal(String total) {
		this.total = total;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTotal() {
		return total;
	}

	public String getStar() {
		return star;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getContent() {
		return content;
	}

}
