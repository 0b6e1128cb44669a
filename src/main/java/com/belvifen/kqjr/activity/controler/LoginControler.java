/*
 * Logs a user in against the server, either with phone and password or with phone and an SMS
 * verification code, then stores the user and the OAuth token and announces the login. The
 * password path takes two requests: the account login returns the user id, which is saved locally,
 * and only then does requestToken exchange the same phone and password for an OAuth token. The SMS
 * path gets the token in its first response and copies it out directly. Both paths end by updating
 * AuthenticatorListener, posting UserLoginedEvent on the EventBus and calling the optional
 * LoginOKInterface.
 */
package com.belvifen.kqjr.activity.controler;

import android.content.Context;
import android.widget.Toast;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.Login;
import com.belvifen.kqjr.bean.MsgLogin;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.Token;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.NeedExitUserEvent;
import com.belvifen.kqjr.event.UserLoginedEvent;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountLoginHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MsgLoginHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OAuthTokenHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginControler {
    /**
     * Activity given to the constructor; used as the Context for most of the response toasts.
     */
    private Context context;

    public LoginControler(BaseActivity baseActivity) {
        context = baseActivity;
    }

    public void requestLogin(final BaseActivity activity, String phone, String passWord, final LoginOKInterface loginOK) {
        final HttpParam builder = new HttpParam();
        // The builder is final because the callback reads phone and password back out of it rather
        // than from the method parameters.
        builder.put("phone", phone);
        builder.put("password", passWord);
        AccountLoginHttpInterface httpInterface = new AccountLoginHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed account-login request posts NeedExitUserEvent instead of showing a
                // message.
                EventBus.getDefault().post(new NeedExitUserEvent());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Login result, int id) {
                // Appending "" turns the result code into a String whatever its type, so the
                // branches compare text; a code of 1 becomes "1". Any code other than 9001, 1, 400
                // or -1 falls through with no feedback.
                final String code = baseResult.getCode() + "";
                if (code.equals("9001")) {
                    toastInfo(activity, builder.get("phone") + "");
                } else if (code.equals("1")) {
                    // The user row is saved before the token request, so the phone and user id are
                    // stored even if the token request later fails.
                    saveDB(builder.get("phone") + "", result.getUserId(), result.getToken());
                    // The same credentials are sent again to get the OAuth token; the login
                    // callback fires only when this second request answers.
                    requestToken(activity, builder.get("phone"), builder.get("password"), loginOK);

                } else if (code.equals("400")) {
                    Toast.makeText(context, "账号或密码输入错误,请重新输入!", Toast.LENGTH_LONG).show();
                } else if (code.equals("-1")) {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_LONG).show();
                }
            }


        };
        HttpUtil.post(activity, builder, httpInterface);
    }

    public void requestMsgLogin(final BaseActivity activity, String phone, String messageCode, final LoginOKInterface loginOK) {
        final HttpParam builder = new HttpParam();
        builder.put("phone", phone);
        // The SMS type, client type, client credentials and grant type all go in this one request,
        // and the response carries both the user id and the token.
        builder.put("sms_type", "login");
        builder.put("verification_code", messageCode);
        builder.put("clientType", "2");
        builder.put("client_id", "YOUR_CLIENT_ID");
        builder.put("client_secret", "YOUR_CLIENT_SECRET");
        builder.put("grant_type", "password");
        MsgLoginHttpInterface msgLoginHttpInterface = new MsgLoginHttpInterface() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, MsgLogin result, int id) {
                final String code = baseResult.getCode() + "";
                if (code.equals("9001")) {
                    toastInfo(activity, builder.get("phone") + "");
                } else if (code.equals("1")) {
                    Token token = new Token();
                    // Only the access token goes into the local user row; the full token set,
                    // including refresh token and expiry, goes to AuthenticatorListener below.
                    token.setAccess_token(result.getToken().getAccess_token().toString());
                    saveDB(builder.get("phone") + "", result.getUserId(), token);
                    OAuthToken result_token = new OAuthToken();

                    result_token.setAccess_token(result.getToken().getAccess_token());
                    result_token.setToken_type(result.getToken().getToken_type());
                    result_token.setRefresh_token(result.getToken().getRefresh_token());
                    result_token.setExpires_in(result.getToken().getExpires_in());
                    result_token.setScope(result.getToken().getScope());

                    AuthenticatorListener.updateOAuthToken(result_token);

                    EventBus.getDefault().post(new UserLoginedEvent());

                    // The callback is optional; with null, the user is still saved and the event
                    // still posted.
                    if (loginOK != null) {
                        loginOK.loginOk();
                    }
                } else if (code.equals("400")) {
                    // Code 400 shows the same wrong-credentials message as the password path;
                    // codes other than 9001, 1 and 400 show nothing.
                    Toast.makeText(context, "账号或密码输入错误,请重新输入!", Toast.LENGTH_LONG).show();
                }
            }

        };
        HttpUtil.post(activity, builder, msgLoginHttpInterface);
    }

    private void requestToken(final BaseActivity activity, final String phone, String password, final LoginOKInterface loginOKInterface) {
        // Builds the OAuth password-grant form: the phone is sent as username, alongside the
        // client id and secret.
        HttpParam param = new HttpParam()
                .put("client_id", "YOUR_CLIENT_ID")
                .put("client_secret", "YOUR_CLIENT_SECRET")
                .put("grant_type", "password")
                .put("password", password)
                .put("username", phone);

        OAuthTokenHttpInterface oAuthTokenHttpInterface = new OAuthTokenHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A 400 status is recognised only by this exact exception message text; any other
                // failure shows the raw exception message.
                if ("request failed , reponse's code is : 400".equals(e.getMessage())) {
                    Toast.makeText(activity, "账号或者密码输入错误", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OAuthToken result, int id) {
                // No result-code check is made here; reaching onResponse counts as success.
                AuthenticatorListener.updateOAuthToken(result);
                EventBus.getDefault().post(new UserLoginedEvent());
                if (loginOKInterface != null) {
                    loginOKInterface.loginOk();

                }
            }
        };
        HttpUtil.post(activity, param, oAuthTokenHttpInterface);

    }

    //保存用户手机号、用户ID和access_token
    private void saveDB(String phone, String userKey, Token token) {

        // Builds a fresh row from the given values and hands it to UserUtil.SaveAndUpdateUser.
        Table_user table_user = new Table_user();
        table_user.setPhone(phone);
        table_user.setUserId(userKey);
        // A null token leaves the row's access token unset instead of throwing.
        if (token != null) {
            table_user.setAccess_token(token.getAccess_token());
        }

        UserUtil.SaveAndUpdateUser(table_user);

    }

    private void toastInfo(Context context, String phone) {
        // Any exception from the resource lookup or the toast is caught and printed, so it does
        // not escape the response handler.
        try {
            Toast.makeText(context, context.getResources().getString(R.string.need_register), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Called once login completes, after the token is stored and UserLoginedEvent is posted.
     */
    public interface LoginOKInterface {
        void loginOk();
    }
}
