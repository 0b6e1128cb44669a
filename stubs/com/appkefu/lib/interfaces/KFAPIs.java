/*
 * Stand-in for com.appkefu.lib.interfaces.KFAPIs of the appkefu customer-service chat SDK, which
 * no registry serves (nor its chat server). startChat only shows which chat was asked for: a Toast
 * with the title and the workgroup. It opens no screen and calls nothing else.
 */
package com.appkefu.lib.interfaces;

import android.app.Activity;
import android.widget.Toast;

public class KFAPIs {

    /**
     * The SDK's goods card, entry, agent and display options (arguments 4 to 10) have no use
     * without the chat service and are ignored, as is the callback.
     */
    public static void startChat(Activity activity, String workgroup, String title, String goodsInfo,
                                 boolean showGoods, int entryType, String agentName, String extra,
                                 boolean showFaq, boolean sendGoodsDirectly, KFCallBack callBack) {
        Toast.makeText(activity, title + " (" + workgroup + ")", Toast.LENGTH_SHORT).show();
    }
}
