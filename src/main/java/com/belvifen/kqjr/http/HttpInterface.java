package com.belvifen.kqjr.http;

import com.belvifen.kqjr.bean.base.BaseResultBody;

import java.io.File;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Request;

/**
 * One API request: its path, its result type T and its answers. Sent with
 * HttpUtil.post(context, params, this).
 */
public abstract class HttpInterface<T> {

    public abstract String getService_URI();

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(BaseResultBody baseResult, T result, int id);

    /**
     * T's class, read from the generic superclass that binds HttpInterface's T.
     */
    @SuppressWarnings("unchecked")
    public Class<T> getTClass() {
        Class<?> c = getClass();
        while (c.getSuperclass() != HttpInterface.class) {
            c = c.getSuperclass();
        }
        return (Class<T>) ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public boolean isEnableProgressDialog() {
        return false;
    }

    public boolean isEnableErrorToast() {
        return true;
    }

    public File getFileInput() {
        return null;
    }

    public String getProgressInfo() {
        return null;
    }

    public boolean isCancelEnable() {
        return true;
    }

    public void onGetString(String s, int id) {
    }

    public void onBefore(Request request, int id) {
    }

    public void onAfter(int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }
}
