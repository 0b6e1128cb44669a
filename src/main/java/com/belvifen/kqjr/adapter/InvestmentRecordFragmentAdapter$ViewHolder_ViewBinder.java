/*
 * Makes a new binding for a row view on each call; the returned Unbinder later nulls the holder's
 * three text fields.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentRecordFragmentAdapter$ViewHolder_ViewBinder implements ViewBinder<InvestmentRecordFragmentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, InvestmentRecordFragmentAdapter.ViewHolder target, Object source) {
    return new InvestmentRecordFragmentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
