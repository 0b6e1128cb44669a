package com.belvifen.kqjr.bean.valueobject;

/**
 * url: the depository account page to open.
 */
public class CreatBind {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
