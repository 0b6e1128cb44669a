/*
 * Binds the title bar view of a BindCardActivity: the constructor finds the view by id in the
 * source and stores it on the activity's field, and unbind clears that field again.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class BindCardActivity_ViewBinding<T extends BindCardActivity> implements Unbinder {
  protected T target;

  public BindCardActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;

    this.target = null;
  }
}
