/*
 * Groups three strings, a path, a name and a redirect URL, each behind a getter and setter and
 * null until set; no URL is checked or built here.
 */
package com.belvifen.kqjr.bean.valueobject;

public class PlatformInfoVO {
    private String path;
    private String name;
    private String redirectUrl;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
