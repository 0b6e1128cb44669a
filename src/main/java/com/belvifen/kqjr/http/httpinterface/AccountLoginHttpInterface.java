/*
 * Binds the password-login request to its address and to Login as the result type, so subclasses
 * supply only onError and onResponse.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Password login with phone and password.
 */
public abstract class AccountLoginHttpInterface extends HttpInterface<Login> {

    @Override
    public String getService_URI() {
        return HttpAddress.Default_Login;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String Key_phone = "phone";
    /**
     * password is the parameter key paired with Key_phone, not a password value.
     */
    public static final String password = "password";
}
