/*
 * Lets ButterKnife bind a NewerZoneProductListAdapter.ViewHolder: each bind call builds a new
 * NewerZoneProductListAdapter$ViewHolder_ViewBinding from target, finder and source and returns it
 * as the holder's Unbinder.
 */
package com.belvifen.kqjr.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneProductListAdapter$ViewHolder_ViewBinder implements ViewBinder<NewerZoneProductListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NewerZoneProductListAdapter.ViewHolder target, Object source) {
    return new NewerZoneProductListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
