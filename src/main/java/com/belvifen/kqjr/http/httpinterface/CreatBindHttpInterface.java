/*
 * Describes the /api/user/openTrueBankDepositoryAccount call for BaseRequestCallBack, with the
 * userId and phone keys; results are typed as CreatBind.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.CreatBind;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CreatBindHttpInterface extends HttpInterface<CreatBind> {

    @Override
    public String getService_URI() {
        return "/api/user/openTrueBankDepositoryAccount";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String Key_phone = "phone";
}
