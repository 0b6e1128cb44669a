package com.belvifen.kqjr.adapter;

import android.content.Context;

/**
 * Adapter for the finished products. Its rows and taps are those of NewerZoneProductAdapter, which
 * lists the same ProductVOa.InvestmentPageVOBean.ContentBean items.
 */
public class ProductDoneAdapter extends NewerZoneProductAdapter {

    public ProductDoneAdapter(Context context) {
        super(context);
    }
}
