/*
 * Fills a row holder's phone, amount and time TextViews from the row view, each required to exist
 * with that id and type. unbind nulls them again and clears target, so a second unbind throws.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class InvestmentRecordFragmentAdapter$ViewHolder_ViewBinding<T extends InvestmentRecordFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public InvestmentRecordFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.phone = finder.findRequiredViewAsType(source, R.id.item_investment_phone, "field 'phone'", TextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.item_investment_amount, "field 'amount'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.item_investment_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.amount = null;
    target.time = null;

    this.target = null;
  }
}
