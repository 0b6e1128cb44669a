package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class NewerZoneProductAdapter$ViewHolder_ViewBinding<T extends NewerZoneProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NewerZoneProductAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.productName = finder.findRequiredViewAsType(source, R.id.item_product_name, "field 'productName'", TextView.class);
    target.productRate = finder.findRequiredViewAsType(source, R.id.item_product_rate, "field 'productRate'", TextView.class);
    target.productDay = finder.findRequiredViewAsType(source, R.id.item_product_day, "field 'productDay'", TextView.class);
    target.productMin = finder.findRequiredViewAsType(source, R.id.item_product_min, "field 'productMin'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productName = null;
    target.productRate = null;
    target.productDay = null;
    target.productMin = null;

    this.target = null;
  }
}
