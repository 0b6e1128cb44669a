package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.CouponList;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * The user's coupons of one kind (type: 10, 20, 30, 40) and one status, paged.
 */
public abstract class CouponListHttpInterface extends HttpInterface<CouponList> {

    @Override
    public String getService_URI() {
        return HttpAddress.couponlist;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String type = "type";
    public static final String status = "status";
    public static final String page = "page";
}
