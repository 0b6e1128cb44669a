/*
 * A base okhttp-utils callback that posts a form to the address and fields a subclass supplies,
 * keeps the raw response text, and can cover the request with a progress dialog. post() calls
 * build_url() and build_params() and passes this object to OkHttpUtils, which then drives
 * onBefore, parseNetworkResponse, onResponse and onAfter. onBefore and onAfter share the
 * progressDialog field, so the dialog shown at the start is the one dismissed at the end.
 */
package com.android.baselibrary.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.android.baselibrary.dialog.ProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a form POST to build_url() with build_params() and keeps the raw body (getString()). The
 * body is handed to onStringResponse on the main looper before onResponse. While the request runs a
 * ProgressDialog is shown when setShowDialog(true) and the context is a FragmentActivity.
 */
public abstract class BaseProgressCallBack<T> extends Callback<T> {

    protected String TAG = getClass().getSimpleName();
    private Context context;
    private boolean showDialog;
    private File uploadFileInput;
    private String info;
    private boolean followActivityCancel;
    private String string;
    private ProgressDialog progressDialog;

    public BaseProgressCallBack(Context context) {
        this.context = context;
    }

    public abstract Map<String, String> build_params();

    public abstract String build_url();

    public void post() {
        OkHttpUtils.post().url(build_url()).params(build_params()).build().execute(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T parseNetworkResponse(Response response, final int id) throws Exception {
        // OkHttp lets a response body be read only once, so the text is kept both here and in the
        // string field for getString().
        final String body = response.body().string();
        string = body;
        // Posting through a Handler on the main looper lets onStringResponse touch views, whatever
        // thread parsing runs on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onStringResponse(body, id);
            }
        });
        // The text is returned unparsed as the result.
        return (T) body;
    }

    /**
     * Empty hook; override it to receive the raw text on the main thread.
     */
    public void onStringResponse(String string, int id) {
    }

    @Override
    public void onBefore(Request request, int id) {
        // Without a FragmentActivity there is no fragment manager to show the dialog in, so other
        // contexts get no dialog even with showDialog set.
        if (showDialog && context instanceof FragmentActivity) {
            progressDialog = new ProgressDialog();
            progressDialog.show(((FragmentActivity) context).getSupportFragmentManager(), ProgressDialog.TAG);
        }
    }

    @Override
    public void onAfter(int id) {
        // dismissAllowingStateLoss avoids the exception a plain dismiss raises after the activity
        // has saved its state. Clearing the field makes a repeated onAfter do nothing.
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
            progressDialog = null;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getString() {
        return string;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setUploadFileInput(File uploadFileInput) {
        this.uploadFileInput = uploadFileInput;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setFollowActivityCancel(boolean followActivityCancel) {
        this.followActivityCancel = followActivityCancel;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }
}
