/*
 * Describes the /api/user/openDepositoryAccount call for BaseRequestCallBack, with its userId key;
 * results are typed as CheckCreatBind.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.CheckCreatBind;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CheckCreatBindHttpInterface extends HttpInterface<CheckCreatBind> {

    @Override
    public String getService_URI() {
        return "/api/user/openDepositoryAccount";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */

    public static final String key_userId = "userId";
}
