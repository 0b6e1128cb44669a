/*
 * Describes the /api/user/loanAgreement call for BaseRequestCallBack, with the orderId key;
 * results are typed as OrderContract.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.OrderContract;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class LoanAgreementHttpInterface extends HttpInterface<OrderContract> {

    @Override
    public String getService_URI() {
        return "/api/user/loanAgreement";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String orderId = "orderId";
}
