/*
 * Login answer: the user's id, a Token object and a message text, each read and written through a
 * plain getter and setter.
 */
package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.valueobject.Token;

public class Login {
    private String userId;
    private Token token;
    /**
     * Text that comes with the answer, separate from the token.
     */
    private String msg;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
