/*
 * Supplies Butter Knife with the binding for TradeDetailAdapter.ViewHolder: bind() builds the
 * matching ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeDetailAdapter$ViewHolder_ViewBinder implements ViewBinder<TradeDetailAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TradeDetailAdapter.ViewHolder target, Object source) {
    return new TradeDetailAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
