/*
 * Record of three strings for one activity entry: a title, an image address and a content address.
 * Each is stored and returned unchanged and stays null until set.
 */
package com.briroto.fengmao.net.response;

/**
 * 活动列表的一项 (findAcctActivity)。contentUrl 在 WebViewActivity 中打开。
 */
public class ActivityResponse {
    /**
     * activityTitle : string
     * imageUrl : string
     * contentUrl : string
     */

    private String activityTitle;
    /**
     * Kept as plain text; nothing here checks that this or contentUrl is a well-formed address.
     */
    private String imageUrl;
    private String contentUrl;

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
