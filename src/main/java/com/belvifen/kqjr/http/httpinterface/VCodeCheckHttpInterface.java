/*
 * Checks an SMS code at HttpAddress.CheckCode; its phone and vcode keys are the same strings
 * RegisterHttpInterface and EditPassWordInterface use.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Checks the SMS code sent to the phone.
 */
public abstract class VCodeCheckHttpInterface extends HttpInterface<BaseResultBody> {

    @Override
    public String getService_URI() {
        return HttpAddress.CheckCode;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String vcode = "vcode";
    public static final String Key_phone = "phone";
}
