/*
 * Lets ButterKnife bind a CouponCanUseFragmentAdapter.ViewHolder: each bind call builds a new
 * CouponCanUseFragmentAdapter$ViewHolder_ViewBinding from target, finder and source and returns it
 * as the holder's Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponCanUseFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<CouponCanUseFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, CouponCanUseFragmentAdapter.ViewHolder target, Object source) {
    return new CouponCanUseFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
