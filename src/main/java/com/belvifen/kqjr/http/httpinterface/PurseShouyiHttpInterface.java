/*
 * Fetches the wallet income and property summary from HttpAddress.mypurse as a PurseShouyi, with
 * the user id as the single parameter.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Wallet income and property of key_userId.
 */
public abstract class PurseShouyiHttpInterface extends HttpInterface<PurseShouyi> {

    @Override
    public String getService_URI() {
        return HttpAddress.mypurse;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
}
