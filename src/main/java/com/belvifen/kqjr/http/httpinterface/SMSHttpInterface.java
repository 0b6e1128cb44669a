/*
 * Describes the /api/sms/send call for BaseRequestCallBack, with the phone, sms_Type and imgVcode
 * keys; results are typed as NewBaseResultBody.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.http.HttpInterface;

public abstract class SMSHttpInterface extends HttpInterface<NewBaseResultBody> {

    @Override
    public String getService_URI() {
        return "/api/sms/send";//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String Key_phone = "phone";
    public static final String sms_Type = "sms_Type";
    public static final String imgVcode = "imgVcode";
}
