/*
 * ButterKnife binding that fills CheckDianZiYuEActivity's TestWebView field from the view tree and
 * clears it on unbind.
 */
package com.belvifen.kqjr.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class CheckDianZiYuEActivity_ViewBinding<T extends CheckDianZiYuEActivity> implements Unbinder {
  protected T target;

  public CheckDianZiYuEActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not a WebView, and names
    // the field in its message.
    target.TestWebView = finder.findRequiredViewAsType(source, R.id.TestWebView, "field 'TestWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.TestWebView = null;

    this.target = null;
  }
}
