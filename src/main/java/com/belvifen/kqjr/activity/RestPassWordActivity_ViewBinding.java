/*
 * Binds the one WebView of RestPassWordActivity to its field and nulls it on unbind. unbind works
 * once, then throws because target has been cleared.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class RestPassWordActivity_ViewBinding<T extends RestPassWordActivity> implements Unbinder {
  protected T target;

  public RestPassWordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails if the id is absent or the view is not a WebView.
    target.activity_RestPassWord_Webview = finder.findRequiredViewAsType(source, R.id.activity_RestPassWord_Webview, "field 'activity_RestPassWord_Webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activity_RestPassWord_Webview = null;

    this.target = null;
  }
}
