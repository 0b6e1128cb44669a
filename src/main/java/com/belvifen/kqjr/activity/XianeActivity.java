/*
 * Reuses WebActivity with a URL from H5Address instead of an intent extra.
 */
package com.belvifen.kqjr.activity;

import com.belvifen.kqjr.http.H5Address;

/**
 * 限额标准 page.
 */
public class XianeActivity extends WebActivity {

    @Override
    protected String getUrl() {
        return H5Address.getXiane();
    }
}
