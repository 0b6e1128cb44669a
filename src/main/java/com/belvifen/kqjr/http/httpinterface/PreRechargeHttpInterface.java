/*
 * Describes the /api/user/bindBankToUserAccountRecharge call for BaseRequestCallBack, with the
 * userId and amount keys; results are typed as PreRecharge.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.PreRecharge;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class PreRechargeHttpInterface extends HttpInterface<PreRecharge> {

    @Override
    public String getService_URI() {
        return "/api/user/bindBankToUserAccountRecharge";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String amount = "amount";
}
