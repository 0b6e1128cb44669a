/*
 * Describes the /api/user/restPassWord call for BaseRequestCallBack, with its userId key; results
 * are typed as RestPassWord.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.RestPassWord;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class RestPassWordHttpInterface extends HttpInterface<RestPassWord> {

    @Override
    public String getService_URI() {
        return "/api/user/restPassWord";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
}
