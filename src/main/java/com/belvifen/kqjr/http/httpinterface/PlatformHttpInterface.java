/*
 * Describes the /api/image/platform_dates call for BaseRequestCallBack; results are typed as
 * Platform.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Platform;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class PlatformHttpInterface extends HttpInterface<Platform> {

    @Override
    public String getService_URI() {
        return "/api/image/platform_dates";
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userkey = "userId";
}
