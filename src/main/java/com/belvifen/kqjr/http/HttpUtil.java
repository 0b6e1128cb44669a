package com.belvifen.kqjr.http;

import android.content.Context;

import com.belvifen.kqjr.http.basecallback.BaseDownLoadCallBack;
import com.belvifen.kqjr.http.basecallback.BaseRequestCallBack;
import com.belvifen.kqjr.http.httpinterface.YunHttpCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Sends requests. Every answer arrives on the main looper.
 */
public class HttpUtil {

    public static void post(Context context, HttpParam params, HttpInterface httpInterface) {
        new BaseRequestCallBack(context, params, httpInterface).post();
    }

    /**
     * Posts the form to the e-contract service and answers cb with the tag and the body, or with the
     * tag and the error text.
     */
    public static void YunHeTongpost(Map<String, String> params, String url, final YunHttpCallBack cb, final String tag) {
        OkHttpUtils.post().url(url).params(params).build().execute(new Callback<String>() {
            @Override
            public String parseNetworkResponse(Response response, int id) throws Exception {
                return response.body().string();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                cb.onFailure(tag, e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                cb.onResponse(tag, response);
            }
        });
    }

    public static void postDownLoad(Context context, String url, BaseDownLoadCallBack callBack) {
        OkHttpUtils.post().url(url).build().execute(callBack);
    }
}
