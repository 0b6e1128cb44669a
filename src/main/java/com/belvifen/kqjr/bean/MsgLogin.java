/*
 * Login answer that pairs the user's id with an OAuthToken rather than the Token type that Login
 * uses.
 */
package com.belvifen.kqjr.bean;

public class MsgLogin {
    private String userId;
    private OAuthToken token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public OAuthToken getToken() {
        return token;
    }

    public void setToken(OAuthToken token) {
        this.token = token;
    }
}
