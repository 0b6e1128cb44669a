/*
 * Pairs an integer code with a urlId string; a new instance has code 0 and urlId null until the
 * setters run.
 */
package com.belvifen.kqjr.bean.valueobject;

public class OrderContract {
    private int code;
    private String urlId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUrlId() {
        return urlId;
    }

    public void setUrlId(String urlId) {
        this.urlId = urlId;
    }
}
