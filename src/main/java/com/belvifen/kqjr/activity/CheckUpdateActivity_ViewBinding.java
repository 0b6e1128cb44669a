/*
 * Fills CheckUpdateActivity's title bar, version text and check button from the source by id, and
 * unbind nulls all three and drops the target. Field names differ from ids, such as
 * accountActivityUpdateNumber for account_activity_update_number, so the id decides the lookup.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class CheckUpdateActivity_ViewBinding<T extends CheckUpdateActivity> implements Unbinder {
  protected T target;

  public CheckUpdateActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.accountActivityUpdateNumber = finder.findRequiredViewAsType(source, R.id.account_activity_update_number, "field 'accountActivityUpdateNumber'", TextView.class);
    target.updateActivityOk = finder.findRequiredViewAsType(source, R.id.update_activity_ok, "field 'updateActivityOk'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind nulls target on its first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleBar = null;
    target.accountActivityUpdateNumber = null;
    target.updateActivityOk = null;

    this.target = null;
  }
}
