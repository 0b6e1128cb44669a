/*
 * Requests on-sale products from HttpAddress.ProductList as a ProductListBean, with one type key
 * to choose which kind is listed.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Products on sale of the given type.
 */
public abstract class ProductListHttpInterface extends HttpInterface<ProductListBean> {

    @Override
    public String getService_URI() {
        return HttpAddress.ProductList;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String type = "type";
}
