/*
 * Holds one access_token string, read and written by its getter and setter and null until set.
 */
package com.belvifen.kqjr.bean.valueobject;

public class Token {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
