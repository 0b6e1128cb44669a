/*
 * Fills the three TextView fields of a TradeDetailAdapter.ViewHolder from a row view by id, and
 * clears them again. unbind() nulls each field and the kept target, so only the first call
 * succeeds.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class TradeDetailAdapter$ViewHolder_ViewBinding<T extends TradeDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TradeDetailAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing.
    target.dealName = finder.findRequiredViewAsType(source, R.id.item_trade_name, "field 'dealName'", TextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.item_trade_amount, "field 'amount'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.item_trade_time, "field 'time'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dealName = null;
    target.amount = null;
    target.time = null;

    this.target = null;
  }
}
