/*
 * Binds the home-page request to the HttpAddress.Home path and a Home result; it adds no parameter
 * keys of its own.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Home page data (banners). No parameters.
 */
public abstract class HomeHttpInterface extends HttpInterface<Home> {

    @Override
    public String getService_URI() {
        return HttpAddress.Home;//调用的接口
    }
}
