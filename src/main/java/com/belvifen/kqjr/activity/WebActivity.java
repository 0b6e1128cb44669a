/*
 * Loads a URL into a WebView with JavaScript enabled. getUrl supplies the URL, by default from the
 * "url" extra, and subclasses can override it. The title bar's left button, and any other view
 * given this listener, finishes the activity.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * Shows the page of the "url" extra; links open inside the same view.
 */
public class WebActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(this);
        WebView webView = (WebView) findViewById(R.id.web_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    /**
     * Called once from onCreate; override it to choose a fixed page.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public void onClick(View v) {
        // Every click closes the screen, since only the title bar's button registers this
        // listener.
        finish();
    }
}
