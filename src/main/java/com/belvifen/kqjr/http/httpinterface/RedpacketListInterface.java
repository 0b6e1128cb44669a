/*
 * Requests the usable red packets from HttpAddress.Redpacket_list, read as a RedPacket; the
 * request pairs a userId key with a productId key.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * The red packets key_userId can use on productId.
 */
public abstract class RedpacketListInterface extends HttpInterface<RedPacket> {

    @Override
    public String getService_URI() {
        return HttpAddress.Redpacket_list;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String productId = "productId";
}
