package com.belvifen.kqjr.http.httpinterface;

/**
 * String-only callback, separate from HttpInterface. Both methods receive the tag that was passed
 * to HttpUtil.YunHeTongpost.
 */
public abstract interface   YunHttpCallBack{

    public abstract void onResponse(String tag, String result) ;

    public abstract void onFailure(String tag, String exception) ;

}
