/*
 * Shows a password-reset web page whose address comes from the server. Each onResume checks
 * whether the WebView has loaded anything; if it has not, requestUserInfo posts the logged-in
 * user's id. When a non-null result arrives, initWeb configures the WebView and loads the returned
 * URL. A failed request only shows a network toast, so the page is asked for again the next time
 * the screen resumes.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.RestPassWord;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RestPassWordHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

public class RestPassWordActivity extends BaseActivity {

    @BindView(R.id.activity_RestPassWord_Webview)
    WebView activity_RestPassWord_Webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_pass_word);
        ButterKnife.bind(this);
    }

    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            // Without a logged-in user the request is posted with no userId.
            map.put("userId", UserUtil.getLoginedUserId());
        }
        RestPassWordHttpInterface restPassWordHttpInterface = new RestPassWordHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(RestPassWordActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RestPassWord result, int id) {
                if (result != null) {
                    initWeb(result.getUrl());
                }

            }
        };

        HttpUtil.post(this, map, restPassWordHttpInterface);

    }


    private void initWeb(final String url) {
        activity_RestPassWord_Webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView follow links itself, so navigation stays inside
                // this screen instead of being handed to another app.
                return false;
            }
        });


        activity_RestPassWord_Webview.getSettings().setSupportZoom(true);
        activity_RestPassWord_Webview.getSettings().setUseWideViewPort(true);
        activity_RestPassWord_Webview.getSettings().setLoadWithOverviewMode(true);

        activity_RestPassWord_Webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This second call overrides the true set above, so overview mode ends up off.
        activity_RestPassWord_Webview.getSettings().setLoadWithOverviewMode(false);
        activity_RestPassWord_Webview.getSettings().setJavaScriptEnabled(true);


        activity_RestPassWord_Webview.getSettings().setDefaultTextEncodingName("UTF-8");
        activity_RestPassWord_Webview.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load fetch the page from the network.
        activity_RestPassWord_Webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        activity_RestPassWord_Webview.loadUrl(url);

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate too, so this is the first launch's one request. Coming back
        // keeps the page and what was typed into it; only a page never loaded is asked for again.
        if (activity_RestPassWord_Webview.getUrl() == null) {
            requestUserInfo();
        }
    }
}
