/*
 * Sends a nickname change to HttpAddress.UpLoadNickName with the userId and nickName keys; the
 * BaseResultBody answer can be checked with ResultCheckUtil.check, which passes only on code 1.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * Sets the nickname of key_userId.
 */
public abstract class SetAndChangeNicknameHttpinterface extends HttpInterface<BaseResultBody> {

    @Override
    public String getService_URI() {
        return HttpAddress.UpLoadNickName;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    public static final String nickName = "nickName";
}
