/*
 * Describes the /api/orderform/userApply call for BaseRequestCallBack, with the user, product,
 * amount and userRedPacketIds keys; results are typed as UserPay.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.UserPay;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class UserApplyHttpInterface extends HttpInterface<UserPay> {

    @Override
    public String getService_URI() {
        return "/api/orderform/userApply";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String key_productId = "productId";
    public static final String amount = "amount";
    /**
     * The value format for userRedPacketIds is left to the caller; this class only supplies the
     * key.
     */
    public static final String userRedPacketIds = "userRedPacketIds";

}
