/*
 * Fills and clears the six bound view fields of LoginPasswordFragment: phone and password inputs,
 * login button, register and forget-password links, and the password eye icon. The constructor
 * looks up each view by id in the source with its expected type. unbind nulls the same fields and
 * drops the target, and it may run only once per binding.
 */
package com.belvifen.kqjr.activity.fragment;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class LoginPasswordFragment_ViewBinding<T extends LoginPasswordFragment> implements Unbinder {
  protected T target;

  /**
   * Every id must be present in the source, or the lookup throws and the remaining fields stay
   * unassigned.
   */
  public LoginPasswordFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.accountlogonactivityPhone = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_phone, "field 'accountlogonactivityPhone'", EditText.class);
    target.accountlogonactivityPassword = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_password, "field 'accountlogonactivityPassword'", EditText.class);
    target.accountloginactivityOk = finder.findRequiredViewAsType(source, R.id.accountloginactivity_ok, "field 'accountloginactivityOk'", Button.class);
    target.textViewRegisterPwd = finder.findRequiredViewAsType(source, R.id.textView_register_pwd, "field 'textViewRegisterPwd'", TextView.class);
    target.textViewForgetpwd = finder.findRequiredViewAsType(source, R.id.textView_forgetpwd, "field 'textViewForgetpwd'", TextView.class);
    // The eye icon is bound as an ImageView, so a layout giving this id to another widget type
    // fails here.
    target.accountlogonactivity_open = finder.findRequiredViewAsType(source, R.id.accountlogonactivity_open, "field 'accountlogonactivity_open'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.accountlogonactivityPhone = null;
    target.accountlogonactivityPassword = null;
    target.accountloginactivityOk = null;
    target.textViewRegisterPwd = null;
    target.textViewForgetpwd = null;
    target.accountlogonactivity_open = null;

    // Clearing the target marks the binding as released for the check above.
    this.target = null;
  }
}
