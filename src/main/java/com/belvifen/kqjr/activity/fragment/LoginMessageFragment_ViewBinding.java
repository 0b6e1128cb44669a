/*
 * Fills and clears the six bound view fields of LoginMessageFragment. The constructor looks up
 * each view by id in the source and assigns it with the expected widget type. unbind nulls those
 * same fields and drops the target reference. It may be called only once per binding.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class LoginMessageFragment_ViewBinding<T extends LoginMessageFragment> implements Unbinder {
  protected T target;

  /**
   * The target must be the fragment being bound and the source must hold all six ids; the lookups
   * run in field order.
   */
  public LoginMessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given type; the
    // quoted field name appears in that error.
    target.f_loginMessage_phone = finder.findRequiredViewAsType(source, R.id.f_loginMessage_phone, "field 'f_loginMessage_phone'", EditText.class);
    target.f_loginMessage_Code = finder.findRequiredViewAsType(source, R.id.f_loginMessage_Code, "field 'f_loginMessage_Code'", EditText.class);
    target.f_loginMessage_ok = finder.findRequiredViewAsType(source, R.id.f_loginMessage_ok, "field 'f_loginMessage_ok'", Button.class);
    target.f_loginMessage_pwd = finder.findRequiredViewAsType(source, R.id.f_loginMessage_pwd, "field 'f_loginMessage_pwd'", TextView.class);
    target.f_loginMessage_forgetpwd = finder.findRequiredViewAsType(source, R.id.f_loginMessage_forgetpwd, "field 'f_loginMessage_forgetpwd'", TextView.class);
    target.f_loginMessage_get_code = finder.findRequiredViewAsType(source, R.id.f_loginMessage_get_code, "field 'f_loginMessage_get_code'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind hits this check, because the target reference was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.f_loginMessage_phone = null;
    target.f_loginMessage_Code = null;
    target.f_loginMessage_ok = null;
    target.f_loginMessage_pwd = null;
    target.f_loginMessage_forgetpwd = null;
    target.f_loginMessage_get_code = null;

    // Nulling the target marks this binding as cleared for the check above.
    this.target = null;
  }
}
