/*
 * Update answer that carries only a download URL.
 */
package com.belvifen.kqjr.bean;

public class Update {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
