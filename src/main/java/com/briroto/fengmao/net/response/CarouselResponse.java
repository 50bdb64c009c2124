/*
 * Groups a total-count string with two lists: banner entries as BannerEntity objects, and user
 * records as the inner UserGavingListEntity type, each with a source name and a mobile string.
 * Setters keep the given list reference and getters return that same list, so a change made
 * through either side shows in the other. Unset lists are null rather than empty.
 */
package com.briroto.fengmao.net.response;

import java.util.List;

public class CarouselResponse {

	/**
	 * userGavingList : [{"sourceName":"string","mobileStr":"string"}]
	 * userTotalCount : string
	 * banner : [{"advertisingName":"string","pictureUrl":"string","advertisingId":0,"dtlId":0,"orderNum":0,"orderNumStr":"string","statusStr":"string","endDate":"string","isExpireStr":"string","operationTime":"string","advertisingUrl":"string","advertisingCode":"string","status":0,"isExpire":"string","operation":0,"startDate":"string"}]
	 */

	private String userTotalCount;
	private List<BannerEntity> banner;
	private List<UserGavingListEntity> userGavingList;

	public void setUserTotalCount(String userTotalCount) {
		this.userTotalCount = userTotalCount;
	}

	public void setBanner(List<BannerEntity> banner) {
		this.banner = banner;
	}

	public void setUserGavingList(List<UserGavingListEntity> userGavingList) {
		this.userGavingList = userGavingList;
	}

	public String getUserTotalCount() {
		return userTotalCount;
	}

	public List<BannerEntity> getBanner() {
		return banner;
	}

	public List<UserGavingListEntity> getUserGavingList() {
		return userGavingList;
	}

	/**
	 * A non-static inner class, so creating one needs an enclosing CarouselResponse, as in
	 * outer.new UserGavingListEntity().
	 */
	public class UserGavingListEntity {
		/**
		 * sourceName : string
		 * mobileStr : string
		 */

		private String sourceName;
		private String mobileStr;

		public void setSourceName(String sourceName) {
			this.sourceName = sourceName;
		}

		public void setMobileStr(String mobileStr) {
			this.mobileStr = mobileStr;
		}

		public String getSourceName() {
			return sourceName;
		}

		public String getMobileStr() {
			return mobileStr;
		}
	}

}
