/*
 * Types the order-detail request to an OrderDetail result, with keys for the order id, the user
 * and the access token.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OrderDetail;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * One order of the user, by orderFormId.
 */
public abstract class OderDetailHttpInterface extends HttpInterface<OrderDetail> {

    @Override
    public String getService_URI() {
        // The path is written inline, not taken from HttpAddress, so edit it here if the route
        // changes.
        return "/openapi/orderform/detail";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String orderFormId = "orderFormId";
    public static final String key_userId = "userId";
    public static final String access_token = "access_token";
}
