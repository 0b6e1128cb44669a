/*
 * Describes the /api/user/checkMSG call, which build_url reads, and names its seven parameter
 * keys; results are typed as MsgLogin, and the class stays abstract for per-call subclasses.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.MsgLogin;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class MsgLoginHttpInterface extends HttpInterface<MsgLogin> {

    @Override
    public String getService_URI() {
        return "/api/user/checkMSG";//调用的接口
    }


    /**
     * 要调用的接口，参数的键值
     */
    public static final String client_secret = "client_secret";
    public static final String client_id = "client_id";
    public static final String sms_type = "sms_type";
    public static final String Key_phone = "phone";
    public static final String verification_code = "verification_code";
    public static final String grant_type = "grant_type";
    public static final String clientType = "clientType";
}
