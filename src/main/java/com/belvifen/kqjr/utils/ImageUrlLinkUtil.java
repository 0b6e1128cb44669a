package com.belvifen.kqjr.utils;

import com.belvifen.kqjr.http.H5Address;

public class ImageUrlLinkUtil {

    /**
     * An absolute http(s) url is returned as is. A relative image path is put on the static
     * server, H5Address.H5Server_Zhao: "img/a.png" and "/img/a.png" both become
     * "http://api-static.finance-app.example/img/a.png".
     */
    public static String addWithUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("/")) {
            return H5Address.H5Server_Zhao + url;
        }
        return H5Address.H5Server_Zhao + "/" + url;
    }
}
