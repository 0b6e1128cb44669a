/*
 * Carries one url string, which is null until set.
 */
package com.belvifen.kqjr.bean.valueobject;

public class RestPassWord {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
