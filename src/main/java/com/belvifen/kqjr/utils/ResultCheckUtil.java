package com.belvifen.kqjr.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.belvifen.kqjr.bean.base.BaseResultBody;

public class ResultCheckUtil {

    /**
     * True when the server answered code 1. Otherwise the server's message, if it sent one, is
     * shown and false is returned.
     */
    public static boolean check(Context ctx, BaseResultBody body) {
        if (body != null && body.getCode() == 1) {
            return true;
        }
        if (body != null && !TextUtils.isEmpty(body.getMsg())) {
            Toast.makeText(ctx, body.getMsg(), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
