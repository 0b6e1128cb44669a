/*
 * Sends the paged, filtered product query to HttpAddress.ProductListA and reads it as a
 * ProductVOa, whose content beans ProductUtil.formatPercent turns into a collected share.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Product list, paged, filtered by type, status, term and rate ranges ("" = no filter).
 */
public abstract class ProductListHttpInterfaceO extends HttpInterface<ProductVOa> {

    @Override
    public String getService_URI() {
        return HttpAddress.ProductListA;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String type = "type";
    public static final String status = "status";
    /**
     * The day and rate keys come in max/min pairs, each pair bounding one range; page and size
     * pick the slice of results.
     */
    public static final String maxDays = "maxDays";
    public static final String minDays = "minDays";
    public static final String maxRates = "maxRates";
    public static final String minRates = "minRates";
    public static final String page = "page";
    public static final String size = "size";
}
