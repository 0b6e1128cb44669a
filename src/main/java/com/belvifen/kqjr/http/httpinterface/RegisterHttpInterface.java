/*
 * Binds registration to HttpAddress.Register with a plain BaseResultBody result. Beyond the phone,
 * SMS code and password keys, it carries channelCode and clientType keys.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Registers a phone with its SMS code and a password.
 */
public abstract class RegisterHttpInterface extends HttpInterface<BaseResultBody> {

    @Override
    public String getService_URI() {
        return HttpAddress.Register;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String password = "password";
    public static final String Key_phone = "phone";
    public static final String vcode = "vcode";
    public static final String channelCode = "channelCode";
    public static final String clientType = "clientType";
}
