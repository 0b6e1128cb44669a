/*
 * Lets ButterKnife bind a NewerZoneActivity: each bind call builds a new
 * NewerZoneActivity_ViewBinding from target, finder and source and returns it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerZoneActivity_ViewBinder implements ViewBinder<NewerZoneActivity> {
  @Override
  public Unbinder bind(Finder finder, NewerZoneActivity target, Object source) {
    return new NewerZoneActivity_ViewBinding<>(target, finder, source);
  }
}
