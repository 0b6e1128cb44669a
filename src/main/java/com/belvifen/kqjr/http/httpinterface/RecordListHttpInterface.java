/*
 * Asks HttpAddress.InvestmentDetails for the investment records of one product, read as an
 * InvestmentInfoVO; the productId key names the product.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Investment records of a product.
 */
public abstract class RecordListHttpInterface extends HttpInterface<InvestmentInfoVO> {

    @Override
    public String getService_URI() {
        return HttpAddress.InvestmentDetails;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String productId = "productId";
}
