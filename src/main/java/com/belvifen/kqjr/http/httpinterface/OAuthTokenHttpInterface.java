/*
 * Ties the OAuth token request to HttpAddress.OauthToken with an OAuthToken result. Its five
 * constants are the form field names callers send: the client id and secret, grant_type, and the
 * user's password and username.
 */
package com.belvifen.kqjr.http.httpinterface;

import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpInterface;

/**
 * OAuth password grant: the token for username (phone) and password.
 */
public abstract class OAuthTokenHttpInterface extends HttpInterface<OAuthToken> {

    @Override
    public String getService_URI() {
        return HttpAddress.OauthToken;//调用的接口
    }

    /**
     * 要调用的接口，参数的键值
     */
    public static final String client_id = "client_id";
    public static final String client_secret = "client_secret";
    public static final String grant_type = "grant_type";
    public static final String password = "password";
    public static final String username = "username";
}
