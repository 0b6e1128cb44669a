/*
 * A WebActivity whose page address joins the H5Address server prefix with the HttpAddress messages
 * path.
 */
package com.belvifen.kqjr.activity;

import com.belvifen.kqjr.http.H5Address;
import com.belvifen.kqjr.http.HttpAddress;

/**
 * 消息 page.
 */
public class MessageActivity extends WebActivity {

    @Override
    protected String getUrl() {
        return H5Address.H5Server_Zhao + HttpAddress.messagesb;
    }
}
