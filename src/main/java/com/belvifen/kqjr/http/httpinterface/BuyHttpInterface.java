package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Places an order for a product; amount is in fen. The result carries the new orderForm id.
 */
public abstract class BuyHttpInterface extends HttpInterface<NewBaseResultBody> {

    @Override
    public String getService_URI() {
        return HttpAddress.Buy;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String amount = "amount";
    public static final String productId = "productId";
    public static final String key_userId = "userId";
    public static final String channel = "channel";
    public static final String userRedPacketIds = "userRedPacketIds";
}
