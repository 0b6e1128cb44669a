package com.belvifen.kqjr.config;

import android.os.Environment;

public class Config {

    /**
     * Folder that downloaded update files go to.
     */
    public static String getDownLoadPath() {
        return Environment.getExternalStorageDirectory() + "/kqjr/download/";
    }
}
