/*
 * Supplies Butter Knife with the binding for OrderRecordAdapter.ViewHolder: bind() builds the
 * matching ViewBinding, which fills the holder's views, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderRecordAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderRecordAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderRecordAdapter.ViewHolder target, Object source) {
    return new OrderRecordAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
