/*
 * Describes the /api/user/backContractData call: build_url reads the path, the constants name the
 * order and user keys, and results are typed as BackContractData.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.BackContractData;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class BackContractDataHttpInterface extends HttpInterface<BackContractData> {

    @Override
    public String getService_URI() {
        return "/api/user/backContractData";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String Key_orderFormId = "orderFormId";
    public static final String key_userId = "userId";
}
