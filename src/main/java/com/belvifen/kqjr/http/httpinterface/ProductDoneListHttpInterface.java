/*
 * Binds the completed-products request to HttpAddress.ProductIDoneList and a ProductListBean
 * result, the same result type as the on-sale list.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Completed products. No parameters.
 */
public abstract class ProductDoneListHttpInterface extends HttpInterface<ProductListBean> {

    @Override
    public String getService_URI() {
        return HttpAddress.ProductIDoneList;//调用的接口
    }
}
