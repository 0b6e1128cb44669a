/*
 * Lets ButterKnife bind a TradeDetailActivity: bind passes target, finder and source to a new
 * TradeDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeDetailActivity_ViewBinder implements ViewBinder<TradeDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, TradeDetailActivity target, Object source) {
    return new TradeDetailActivity_ViewBinding<>(target, finder, source);
  }
}
