/*
 * Connects PreRechargeActivity's title bar, amount field, confirm button, bank logo, card-tail
 * text and bank-name text to views looked up by id through the Finder, and clears them on unbind.
 * The constructor must run before the activity's listeners and callbacks use these fields. Once
 * unbind has run, those fields are null, and a second unbind throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class PreRechargeActivity_ViewBinding<T extends PreRechargeActivity> implements Unbinder {
  protected T target;

  public PreRechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup checks both that the view exists and its type; the quoted field name is used
    // when reporting a failed lookup.
    target.titleBarRecharge = finder.findRequiredViewAsType(source, R.id.titleBar_recharge, "field 'titleBarRecharge'", CommonTitleBar.class);
    target.prechargeEt = finder.findRequiredViewAsType(source, R.id.precharge_et, "field 'prechargeEt'", EditText.class);
    target.prechargeBt = finder.findRequiredViewAsType(source, R.id.precharge_bt, "field 'prechargeBt'", Button.class);
    target.banklogo = finder.findRequiredViewAsType(source, R.id.banklogo, "field 'banklogo'", ImageView.class);
    target.bankcardweihao = finder.findRequiredViewAsType(source, R.id.bankcardweihao, "field 'bankcardweihao'", TextView.class);
    // The bank-name text sits under the layout id "tv" but is stored in tvBankName.
    target.tvBankName = finder.findRequiredViewAsType(source, R.id.tv, "field 'tvBankName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarRecharge = null;
    target.prechargeEt = null;
    target.prechargeBt = null;
    target.banklogo = null;
    target.bankcardweihao = null;
    target.tvBankName = null;

    // Dropping the target makes any later unbind hit the check above.
    this.target = null;
  }
}
