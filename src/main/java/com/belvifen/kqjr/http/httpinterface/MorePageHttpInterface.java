/*
 * Names the HttpAddress.More path for the 'more' page request, typed to a More result, and gives
 * the key strings for userId and access_token.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * The 'more' page info.
 */
public abstract class MorePageHttpInterface extends HttpInterface<More> {

    @Override
    public String getService_URI() {
        return HttpAddress.More;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String access_token = "access_token";
}
