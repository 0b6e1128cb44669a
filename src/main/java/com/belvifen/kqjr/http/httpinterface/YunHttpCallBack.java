package com.belvifen.kqjr.http.httpinterface;

/**
 * String-only callback, separate from HttpInterface. Both methods receive the response code as a
 * String.
 */
public abstract interface   YunHttpCallBack{

    public abstract void onResponse(String responseCode, String result) ;

    public abstract void onFailure(String responseCode, String exception) ;

}
