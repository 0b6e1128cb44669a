package com.belvifen.kqjr.adapter;

import android.content.Context;

/**
 * Adapter for the product tab. Its rows and taps are those of NewerZoneProductListAdapter, which
 * lists the same ProductVOa.InvestmentPageVOBean.ContentBean items.
 */
public class ProductListAdapter extends NewerZoneProductListAdapter {

    public ProductListAdapter(Context context) {
        super(context);
    }
}
