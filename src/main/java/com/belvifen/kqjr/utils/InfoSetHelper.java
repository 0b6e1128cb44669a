package com.belvifen.kqjr.utils;

import android.widget.TextView;

public class InfoSetHelper {

    /**
     * Sets the text; null shows as "".
     */
    public static void setText(TextView tv, String text) {
        tv.setText(text == null ? "" : text);
    }
}
