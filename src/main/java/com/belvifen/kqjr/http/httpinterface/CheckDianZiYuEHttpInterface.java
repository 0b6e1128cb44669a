/*
 * Describes the /api/user/findAccountMoney call for BaseRequestCallBack, with its userId key;
 * results are typed as CheckDianZiYuE.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.CheckDianZiYuE;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CheckDianZiYuEHttpInterface extends HttpInterface<CheckDianZiYuE> {

    @Override
    public String getService_URI() {
        return "/api/user/findAccountMoney";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */

    public static final String key_userId = "userId";
}
