/*
 * Describes the /api/user/storeUser call for BaseRequestCallBack, with the userId, orderFormId and
 * url keys; results are typed as TestBeen.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.TestBeen;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class StoreUserHttpInterface extends HttpInterface<TestBeen> {

    @Override
    public String getService_URI() {
        return "/api/user/storeUser";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String orderFormId = "orderFormId";
    public static final String url = "url";
}
