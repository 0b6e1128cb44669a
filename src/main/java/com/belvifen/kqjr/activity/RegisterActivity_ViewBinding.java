/*
 * Binds RegisterActivity's annotated view fields to the views in its layout and clears them again.
 * The constructor looks up each view by id in source through the Finder, casts it to the field's
 * type and stores it on target. unbind sets every one of those fields to null and drops target, so
 * it can run only once per instance.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; unbind uses the null to detect that it has
   * already run.
   */
  protected T target;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is not found in source, and the quoted field name is used in
    // that error message.
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
    target.restactivityPhone = finder.findRequiredViewAsType(source, R.id.restactivity_phone, "field 'restactivityPhone'", EditText.class);
    target.restactivityGetCode = finder.findRequiredViewAsType(source, R.id.restactivity_get_code, "field 'restactivityGetCode'", TextView.class);
    target.restactivityYanzengma = finder.findRequiredViewAsType(source, R.id.restactivity_yanzengma, "field 'restactivityYanzengma'", EditText.class);
    target.restactivityPassword = finder.findRequiredViewAsType(source, R.id.restactivity_password, "field 'restactivityPassword'", EditText.class);
    target.tvUseragreement = finder.findRequiredViewAsType(source, R.id.tv_useragreement, "field 'tvUseragreement'", TextView.class);
    target.restactivityOk = finder.findRequiredViewAsType(source, R.id.restactivity_ok, "field 'restactivityOk'", Button.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.tologin = finder.findRequiredViewAsType(source, R.id.tologin, "field 'tologin'", TextView.class);
    target.passward_open = finder.findRequiredViewAsType(source, R.id.passward_open, "field 'passward_open'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.restactivityPhone = null;
    target.restactivityGetCode = null;
    target.restactivityYanzengma = null;
    target.restactivityPassword = null;
    target.tvUseragreement = null;
    target.restactivityOk = null;
    target.checkBox = null;
    target.tologin = null;
    target.passward_open = null;

    // Dropping the reference releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
