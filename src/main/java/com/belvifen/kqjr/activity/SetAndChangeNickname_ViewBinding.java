/*
 * Binds SetAndChangeNickname's title bar and nickname field by id, failing with the quoted field
 * name if either is missing or of the wrong type. unbind nulls both fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class SetAndChangeNickname_ViewBinding<T extends SetAndChangeNickname> implements Unbinder {
  protected T target;

  public SetAndChangeNickname_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.etNickname = finder.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.etNickname = null;

    this.target = null;
  }
}
