/*
 * Fills the five view fields of an OrderRecordAdapter.ViewHolder from a row view and clears them
 * again. The constructor looks up each view by id through the Finder and casts it to the field's
 * type. unbind() sets every field, and the kept target, back to null, so it can succeed only once.
 */
package com.belvifen.kqjr.adapter;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class OrderRecordAdapter$ViewHolder_ViewBinding<T extends OrderRecordAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept so that unbind() knows which holder to clear; null once it has run.
   */
  protected T target;

  public OrderRecordAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name goes into the error raised when a required view is missing from the
    // row.
    target.productName = finder.findRequiredViewAsType(source, R.id.item_order_product_name, "field 'productName'", TextView.class);
    target.amount = finder.findRequiredViewAsType(source, R.id.item_order_amount, "field 'amount'", TextView.class);
    target.status = finder.findRequiredViewAsType(source, R.id.item_order_status, "field 'status'", TextView.class);
    target.time = finder.findRequiredViewAsType(source, R.id.item_order_time, "field 'time'", TextView.class);
    target.contract = finder.findRequiredViewAsType(source, R.id.item_order_contract, "field 'contract'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName = null;
    target.amount = null;
    target.status = null;
    target.time = null;
    target.contract = null;

    this.target = null;
  }
}
