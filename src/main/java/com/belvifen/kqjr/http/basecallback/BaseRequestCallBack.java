/*
 * Sends one request described by an HttpInterface and reports its results back to that same
 * interface. The constructor copies the endpoint path and the dialog, toast and cancel flags from
 * the interface. build_url and build_params then assemble the request, and the lifecycle hooks
 * forward to the interface after the base class runs. On a 400 or 401 status, validateReponse asks
 * AuthenticatorListener for a new token and posts the same params again through HttpUtil, marking
 * this callback as resent so that its own onError stays silent. onStringResponse stores the raw
 * body, which onError later reads to show the server's msg field.
 */
package com.belvifen.kqjr.http.basecallback;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.baselibrary.callback.BaseProgressCallBack;
import com.belvifen.kqjr.bean.OAuthToken;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.AuthenticatorListener;
import com.belvifen.kqjr.http.HttpInterface;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequestCallBack extends BaseProgressCallBack<String> {
    /**
     * Endpoint path taken from the interface; build_url appends it to the base address, and it is
     * also added to the log tag.
     */
    String serviceURI = "";
    /**
     * Caller parameters; when the constructor receives null this stays an empty HttpParam, so
     * build_params and the token refresh can use it without a null check.
     */
    HttpParam params = new HttpParam();
    HttpInterface _interface;
    boolean showErrorToast = true;
    boolean encrypt = false;
    /**
     * Last non-null body seen by onStringResponse; while it is empty, onError skips the msg toast.
     */
    String responseBody = "";
    AuthenticatorListener authenticatorListener = new AuthenticatorListener();
    /**
     * Latest response handed to validateReponse; onError reads its status code, or uses 0 when no
     * response arrived.
     */
    Response response = null;
    /**
     * Set when this request was resent with a refreshed token: the resend answers the caller, so
     * this one reports nothing.
     */
    boolean resent = false;

    public BaseRequestCallBack(Context activity, HttpParam params, HttpInterface _interface) {
        super(activity);
        this._interface = _interface;
        // _interface must not be null: it is dereferenced here and in every forwarded callback.
        if (serviceURI != null)
            serviceURI = _interface.getService_URI();
        if (params != null)
            this.params = params;
        setShowDialog(_interface.isEnableProgressDialog());
        showErrorToast = _interface.isEnableErrorToast();
        setUploadFileInput(_interface.getFileInput());
        setInfo(_interface.getProgressInfo());
        setFollowActivityCancel(_interface.isCancelEnable());
        // Adding the path to the tag ties each log line to its endpoint.
        setTAG(TAG + "/serviceURI=" + serviceURI);
    }

    @Override
    public boolean validateReponse(Response response, int id) {
        this.response = response;
        Log.e("responseCode", response.code() + ">>>>>");
        // On 400/401 refresh the token and resend the request
        if (response.code() == 401 || response.code() == 400) {
            try {
                OAuthToken token = authenticatorListener.authenticate(response);
                if (token != null) {
                    // Only a token the caller already sent is replaced; a request without
                    // access_token is resent with its params unchanged.
                    if (!TextUtils.isEmpty(params.get("access_token"))) {
                        params.put("access_token", token.getAccess_token());
                    }
                    // The resend is a separate request through HttpUtil. This callback still goes
                    // on to validate the current response, but onError does not report it.
                    resent = true;
                    // The resend uses this callback's own params object, so the swapped token also
                    // stays in params.
                    HttpUtil.post(getContext(), params, _interface);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The base class decides validity in every case; starting a resend does not change how
        // this response is judged.
        return super.validateReponse(response, id);
    }

    @Override
    public Map<String, String> build_params() {
        // Client fields are put first, and the caller's params are added after them with putAll.
        HttpParam map = new HttpParam();
        LogUtil.e(TAG, "====================OKHTTP_Call build params start======================");
        LogUtil.i(TAG, "URL :" + build_url());
        map.put("rom", "ANDROID_VERSION");
        map.put("romVersion", "" + ApkInfoUtil.osVersion);
        map.put("versionName", ApkInfoUtil.getAppVersionName(getContext().getApplicationContext()));
        map.put("version", ApkInfoUtil.getAppVersionCode(getContext().getApplicationContext()) + "");
        map.put("channel", ApkInfoUtil.getUmengChannel(getContext().getApplicationContext()));
        map.putAll(params);
        // Null values become empty strings, so the returned map holds no null values.
        replaceAllNullData(map);
        // Masking is done on a HashMap copy, so access_token and client_secret are hidden only in
        // the log and are sent unchanged.
        Map<String, String> logParams = new HashMap<>(map.getHttp_param());
        if (logParams.containsKey("access_token"))
            logParams.put("access_token", "***");
        if (logParams.containsKey("client_secret"))
            logParams.put("client_secret", "***");
        LogUtil.i(TAG, "params :" + logParams.toString());
        LogUtil.e(TAG, "====================OKHTTP_Call build params end========================");
        return map.getHttp_param();
    }

    /**
     * Writes the empty string back under the same key while iterating, so values change but the
     * key set does not.
     */
    private void replaceAllNullData(HttpParam paramBuilder) {
        Map<String, String> map = paramBuilder.getHttp_param();
        Iterator iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (map.get(key) == null)
                map.put(key, "");
        }
    }

    @Override
    public String build_url() {
        return "https://api.example" + serviceURI;
    }

    @Override
    public void onStringResponse(String string, int id) {
        super.onStringResponse(string, id);
        LogUtil.e(TAG, "====================Response====================");
        LogUtil.i(TAG, string + "");
        // A null body is logged as the text null but does not clear a body stored earlier.
        if (string != null)
            responseBody = string;
        if (_interface != null)
            _interface.onGetString(string, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (resent)
            return;
        // The listener is called before e is replaced, so it can receive a null exception.
        _interface.onError(call, e, id);
        if (e == null)
            e = new Exception();
        String errorStr = e.toString() + "";
        LogUtil.e(TAG, "Request Error:" + errorStr);
        // Stays 0 when validateReponse never saw a response.
        int code = 0;
        if (response != null) {
            code = response.code();
        }
        try {
            // Only a stored body is parsed. A body that lacks msg or is not valid JSON throws
            // JSONException, which is printed, and no toast is shown.
            if (!responseBody.equals("")) {
                JSONObject json = new JSONObject(responseBody);

                String msg = json.getString("msg");
                Toast.makeText(getContext(), msg + "", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        if (showErrorToast && code != 401) {
            String errorMsg = e.getMessage();
            if (errorMsg != null && errorMsg.indexOf("failed to connect") != -1) {
            }
        }
    }

    @Override
    public void onResponse(String response, int id) {
        BaseResultBody body = null;
        try {
            // Any failure in this block, including an exception thrown by the listener's
            // onResponse, lands in the catch. The catch turns it into onError with a null Call and
            // id 0.
            body = JSON.parseObject(response, BaseResultBody.class);
            Object result = JSON.parseObject(getString(), _interface.getTClass());
            _interface.onResponse(body, result, id);
        } catch (Exception e) {
            //确保Json数据错误时有错误回调
            e = new Exception("(" + "Json Object" + ") parsed failure!"
                    + (e != null ? e.getMessage() : ""));
            onError(null, e, 0);
            LogUtil.e(BaseRequestCallBack.class.getSimpleName(), e.toString());
        }
    }

    @Override
    public void onBefore(Request request, int id) {

        // The base class hook runs before the listener's, the same order used in onAfter and
        // inProgress.
        super.onBefore(request, id);
        _interface.onBefore(request, id);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        _interface.onAfter(id);
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        super.inProgress(progress, total, id);
        _interface.inProgress(progress, total, id);
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public boolean isEncrypt() {
        return encrypt;
    }
}
