/*
 * Describes the trade record query, naming its type, account, time range and page keys; results
 * are typed as TradeDetail.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.TradeDetail;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class TradeDetailHttpInterface extends HttpInterface<TradeDetail> {

    @Override
    public String getService_URI() {
        // This path begins with /openapi rather than /api, but build_url still prepends the same
        // base address.
        return "/openapi/user/assetsRecord";//调用的接口
    }


    /**
     * 要调用的接口，参数的键值
     */

    public static final String dealType = "dealType";// 交易类型
    public static final String account = "account";
    public static final String startTime = "startTime";// 查询开始时间
    public static final String endTime = "endTime";// 查询结束时间
    public static final String page = "page";// 页码

}
