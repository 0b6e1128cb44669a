/*
 * Recovers from OAuth errors by parsing a failed response's body as a TokenError. An invalid_token
 * error leads to a blocking exchange of the stored refresh token for a new token. A null parse
 * result or any other error code posts a NeedExitUserEvent on the default EventBus instead. The
 * refresh request comes in two forms, one blocking that returns the token or null and one using a
 * callback, and both post the refresh_token grant to BaseServer plus OauthToken. Each successful
 * refresh goes through updateOAuthToken, which copies non-empty fields onto the logged-in user
 * from UserUtil and saves it.
 */
package com.belvifen.kqjr.http;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.valueobject.TokenError;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.http.basecallback.BaseResultCallBack;
import com.belvifen.kqjr.utils.LogUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles OAuth token errors and refreshes the access token.
 */
public class AuthenticatorListener {

    private static final String TAG = AuthenticatorListener.class.getSimpleName();

    /**
     * Client credentials and the refresh grant type below are sent as form parameters in both
     * refresh requests.
     */
    public static final String value_client_id = "YOUR_CLIENT_ID";

    public static final String value_client_secret = "YOUR_CLIENT_SECRET";

    /**
     * Password grant value; the refresh requests here send value_grant_type_refresh_token instead.
     */
    public static final String value_grant_type_password = "password";

    public static final String value_grant_type_refresh_token = "refresh_token";

    /**
     * The only error code for which authenticate attempts a refresh.
     */
    private static final String invalid_token = "invalid_token";

    /**
     * Means the refresh token itself was rejected; both refresh paths end the session on it.
     */
    private static final String invalid_grant = "invalid_grant";

    private static final String unauthorized = "unauthorized";


    /**
     * Reads the whole body once, so the response body is consumed after this call. Returns the
     * refreshed token, or null when the error is not invalid_token, when the refresh fails, or
     * when anything throws. Exceptions from postRefreshTokenSync, including the network
     * IOException, land in the catch and also yield null.
     */
    public OAuthToken authenticate(Response response) throws IOException {
        OAuthToken oAuthToken = null;

        try {
            String result = response.body().string();

            LogUtil.i(TAG, "authenticate:" + result);
            TokenError tokenError = JSON.parseObject(result, TokenError.class);

            // A TokenError whose error field is null makes equals throw, and the catch then
            // returns null without posting the exit event.
            if (tokenError != null && tokenError.getError().equals(invalid_token)) {

                oAuthToken = postRefreshTokenSync();
            } else {
                // Covers a null parse result and every other code, e.g. invalid_grant, so the user
                // is asked to exit rather than retried.
                EventBus.getDefault().post(new NeedExitUserEvent());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "parser" + TokenError.class.getSimpleName() + "ERROR");
        }
        return oAuthToken;
    }

    /**
     * Runs the request on the calling thread and, unlike postRefreshToken, sends the current
     * access token as a Bearer header. Only the IOException from execute escapes, since that call
     * sits outside the try.
     */
    public static OAuthToken postRefreshTokenSync() throws Exception {

        String refresh_token = UserUtil.getRefresh_token();
        RequestCall call = OkHttpUtils.post()
                .url(HttpAddress.BaseServer +HttpAddress.OauthToken)
                .addParams("client_id", AuthenticatorListener.value_client_id)
                .addParams("client_secret", AuthenticatorListener.value_client_secret)
                .addParams("grant_type", AuthenticatorListener.value_grant_type_refresh_token)
                .addParams("refresh_token", refresh_token)
                .addHeader("Authorization", "Bearer " + UserUtil.getLoginedAssetsToken())
                .build();
        LogUtil.e(TAG, "=======refresh Token start=======");
        Response response = call.execute();
        OAuthToken oAuthToken = null;
        try{
            String body = response.body().string();
            LogUtil.e(TAG, "=======refresh Token result=======");

            TokenError tokenError = null;
            // A success body without an error field parses to a TokenError whose error is null, so
            // equals throws. The empty catch lets that case go on to the OAuthToken parse.
            try {
                tokenError = JSON.parseObject(body, TokenError.class);
                if(tokenError.getError().equals(invalid_grant)){
                    EventBus.getDefault().post(new NeedExitUserEvent());
                }
            } catch (Exception e) {

            }
            // Any non-empty error, invalid_grant included, jumps to the outer catch, so the stored
            // token is left unchanged and null is returned.
            if(tokenError != null && !TextUtils.isEmpty(tokenError.getError())){
                throw new Exception("失败!");
            }
            oAuthToken = JSON.parseObject(body, OAuthToken.class);
            updateOAuthToken(oAuthToken);
        }catch (Exception ex){
        }

        return oAuthToken;
    }

    /**
     * Asynchronous form: no Authorization header is sent, and _callback may be null.
     */
    public static void postRefreshToken(final Context context, final BaseResultCallBack<OAuthToken> _callback) {
        String refresh_token = UserUtil.getRefresh_token();
        RequestCall call = OkHttpUtils.post()
                .url(HttpAddress.BaseServer +HttpAddress.OauthToken)
                .addParams("client_id", AuthenticatorListener.value_client_id)
                .addParams("client_secret", AuthenticatorListener.value_client_secret)
                .addParams("grant_type", AuthenticatorListener.value_grant_type_refresh_token)
                .addParams("refresh_token", refresh_token)
                .build();
        call.execute(new BaseResultCallBack<OAuthToken>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (_callback != null) {
                    _callback.onError(call, e, id);
                }
            }

            @Override
            public void onStringResponse(String string, int id) {
                // super runs before getString() reads the body back below.
                super.onStringResponse(string, id);
                try {
                    TokenError tokenError = JSON.parseObject(getString(), TokenError.class);
                    // On invalid_grant the stored user is cleared and a long toast asks for a new
                    // login. _callback is not notified on this path.
                    if (tokenError.getError().equals(invalid_grant)) {

                        UserUtil.exitLoginedUser();
                        Toast.makeText(context, "请重新登录", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onResponse(OAuthToken result, int id) {
                // The token is stored before the caller's callback runs, so the caller can read
                // the new values from UserUtil.
                AuthenticatorListener.updateOAuthToken(result);
                if (_callback != null) {
                    _callback.onResponse(result, id);
                }
            }
        });

    }

    /**
     * A null result is ignored. Only non-empty fields overwrite, so a response with an
     * access_token and an empty refresh_token updates the access token and expiry but keeps the
     * old refresh token. An exception stops the later setters and skips the save.
     */
    public static void updateOAuthToken(OAuthToken result) {
        if (result != null) {
            try {
                if (!TextUtils.isEmpty(result.getRefresh_token())) {
                    UserUtil.getLoginedUser().setRefresh_token(result.getRefresh_token());
                }
                if (!TextUtils.isEmpty(result.getAccess_token())) {
                    UserUtil.getLoginedUser().setAccess_token(result.getAccess_token());
                }
                if (!TextUtils.isEmpty(result.getExpires_in())) {
                    UserUtil.getLoginedUser().setExpires_in(result.getExpires_in());
                }
                UserUtil.SaveAndUpdateUser(UserUtil.getLoginedUser());
            } catch (Exception ex) {

            }
        }
    }


}
