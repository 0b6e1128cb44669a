/*
 * Lets ButterKnife bind a ProductInputAmountActivity: bind passes target, finder and source to a
 * new ProductInputAmountActivity_ViewBinding and returns that binding as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductInputAmountActivity_ViewBinder implements ViewBinder<ProductInputAmountActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductInputAmountActivity target, Object source) {
    return new ProductInputAmountActivity_ViewBinding<>(target, finder, source);
  }
}
