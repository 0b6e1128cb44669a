package com.belvifen.kqjr.adapter;

import android.content.Context;

/**
 * Adapter for the newer-zone products. Its rows and taps are those of NewerZoneProductListAdapter,
 * which lists the same ProductVOa.InvestmentPageVOBean.ContentBean items.
 */
public class NewerZoneProductAdapter extends NewerZoneProductListAdapter {

    public NewerZoneProductAdapter(Context context) {
        super(context);
    }
}
