// Stands in for the okhttputils library (com.zhy:okhttputils): one built request, run on the shared
// OkHttpClient either blocking or with a Callback answered on the main looper.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Response execute() throws IOException {
        return OkHttpUtils.getOkHttpClient().newCall(request).execute();
    }

    public void execute(final Callback callback) {
        // The id passed to every callback is always 0, whereas okhttputils passes the id set with
        // the request builder's id(int).
        final int id = 0;
        final Handler handler = new Handler(Looper.getMainLooper());
        // onBefore is posted to the main looper, so it may run after the request has started.
        // okhttputils instead calls it directly on the caller's thread before enqueueing.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBefore(request, id);
            }
        });
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(handler, callback, call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!callback.validateReponse(response, id)) {
                        sendFailure(handler, callback, call,
                                new IOException("request failed , reponse's code is : " + response.code()), id);
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response, id);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    sendFailure(handler, callback, call, e, id);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void sendFailure(Handler handler, final Callback callback, final Call call, final Exception e,
                                    final int id) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
