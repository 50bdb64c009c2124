/*
 * Holds seven string settings: an invite-friend URL, a correlation agreement URL, serviceTel, a
 * share title, a share description, a share banner and userAccountIsshow. Each setter stores its
 * value and the matching getter returns it unchanged, with nothing validated or derived. The class
 * is Serializable and every field is a String, so a whole instance can be written and read by Java
 * serialization.
 */
package com.briroto.fengmao.net.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape and changes
 * when fields are added or removed; copies serialized before such a change then fail to read.
 */
public class AppconfigResponse implements Serializable {
    /**
     * inviteFriendUrl : string
     * correlationAgreementUrl : string
     * serviceTel : string
     */
    private String inviteFriendUrl;
    private String correlationAgreementUrl;
    private String serviceTel;
    private String shareTitle;
    /**
     * userAccountIsshow is a String, not a boolean, so callers compare its text, and an unset
     * value reads null rather than false.
     */
    private String userAccountIsshow;
    private String shareDesc;
    private String shareBanner;

    public void setInviteFriendUrl(String inviteFriendUrl) {
        this.inviteFriendUrl = inviteFriendUrl;
    }

    public void setCorrelationAgreementUrl(String correlationAgreementUrl) {
        this.correlationAgreementUrl = correlationAgreementUrl;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setUserAccountIsshow(String userAccountIsshow) {
        this.userAccountIsshow = userAccountIsshow;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setShareBanner(String shareBanner) {
        this.shareBanner = shareBanner;
    }

    public String getInviteFriendUrl() {
        return inviteFriendUrl;
    }

    public String getCorrelationAgreementUrl() {
        return correlationAgreementUrl;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getUserAccountIsshow() {
        return userAccountIsshow;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareBanner() {
        return shareBanner;
    }
}
