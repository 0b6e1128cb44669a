/*
 * Describes the /api/user/withdrawal call for BaseRequestCallBack, with the userId, account and
 * client keys; results are typed as NewWithDrawl.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.NewWithDrawl;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class NewWithdrawlHttpInterface extends HttpInterface<NewWithDrawl> {

    @Override
    public String getService_URI() {
        return "/api/user/withdrawal ";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String userId = "userId";
    public static final String account = "account";
    public static final String client = "client";
}
