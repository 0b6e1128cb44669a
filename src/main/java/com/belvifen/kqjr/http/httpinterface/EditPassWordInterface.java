package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Sets a new login password for the phone, checked with its SMS code.
 */
public abstract class EditPassWordInterface extends HttpInterface<BaseResultBody> {

    @Override
    public String getService_URI() {
        return HttpAddress.Edit_password;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String Key_phone = "phone";
    public static final String password = "password";
    public static final String vcode = "vcode";
}
