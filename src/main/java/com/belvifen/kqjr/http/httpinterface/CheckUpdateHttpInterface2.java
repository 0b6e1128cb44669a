/*
 * Describes the /api/sysparam/updateAndroid call, whose path build_url reads, with the app_type
 * key; results are typed as Update2.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Update2;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class CheckUpdateHttpInterface2 extends HttpInterface<Update2> {

    @Override
    public String getService_URI() {
        return "/api/sysparam/updateAndroid";//调用的接口
    }


    /**
     * 要调用的接口，参数的键值
     */

    public static String app_type = "app_type";

}
