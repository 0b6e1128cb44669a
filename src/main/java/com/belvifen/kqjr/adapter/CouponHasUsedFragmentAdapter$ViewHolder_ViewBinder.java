/*
 * Lets ButterKnife bind a CouponHasUsedFragmentAdapter.ViewHolder: each bind call builds a new
 * CouponHasUsedFragmentAdapter$ViewHolder_ViewBinding from target, finder and source and returns
 * it as the holder's Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponHasUsedFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponHasUsedFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponHasUsedFragmentAdapter.ViewHolder target, Object source) {
    return new CouponHasUsedFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
