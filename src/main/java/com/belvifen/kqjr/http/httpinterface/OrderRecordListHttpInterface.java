package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * The user's orders with the given status codes (comma separated), paged.
 */
public abstract class OrderRecordListHttpInterface extends HttpInterface<OrderRecord> {

    @Override
    public String getService_URI() {
        return HttpAddress.orderrecordlist;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String status = "status";
    public static final String page = "page";
}
