/*
 * Binds the user-info request to its address and to UserVOAndpPropetryVO as the result type, so
 * subclasses supply only the answer handlers.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * User info with the property (assets) of key_userId.
 */
public abstract class AccountInfoHttpInterface extends HttpInterface<UserVOAndpPropetryVO> {

    @Override
    public String getService_URI() {
        return HttpAddress.UserInfo;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String key_userId = "userId";
    /**
     * access_token is the key name for the token parameter, sent alongside key_userId.
     */
    public static final String access_token = "access_token";
}
