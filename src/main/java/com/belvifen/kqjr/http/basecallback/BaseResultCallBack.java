package com.belvifen.kqjr.http.basecallback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * Parses the body with fastjson into T (the type argument given to BaseResultCallBack). The raw body
 * is kept (getString()) and handed to onStringResponse on the main looper before onResponse.
 */
public abstract class BaseResultCallBack<T> extends Callback<T> {

    private String string;

    @Override
    public T parseNetworkResponse(Response response, final int id) throws Exception {
        final String body = response.body().string();
        string = body;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onStringResponse(body, id);
            }
        });
        return JSON.parseObject(body, getTClass());
    }

    public void onStringResponse(String string, int id) {
    }

    public String getString() {
        return string;
    }

    @SuppressWarnings("unchecked")
    private Class<T> getTClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != BaseResultCallBack.class) {
            c = c.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
