/*
 * Stand-in for com.appkefu.lib.interfaces.KFCallBack of the appkefu customer-service chat SDK,
 * which no registry serves: the callbacks the SDK's chat screen makes. The stand-in KFAPIs opens
 * no chat screen, so nothing calls them.
 */
package com.appkefu.lib.interfaces;

public interface KFCallBack {

    Boolean useTopRightBtnDefaultAction();

    void OnChatActivityTopRightButtonClicked();

    void OnECGoodsImageViewClicked(String imageViewURL);

    void OnECGoodsTitleDetailClicked(String titleDetailString);

    void OnECGoodsPriceClicked(String priceString);

    void OnEcGoodsInfoClicked(String callbackId);

    Boolean userSelfFaqAction();

    void OnFaqButtonClicked();
}
