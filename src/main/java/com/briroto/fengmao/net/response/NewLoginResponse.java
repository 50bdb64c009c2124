/*
 * Holds two strings, a recommend code and a session id, each stored and returned unchanged;
 * sessionId is declared after its accessors, which Java permits.
 */
package com.briroto.fengmao.net.response;

public class NewLoginResponse {
    private String recommendCode;

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    private String sessionId;
}
