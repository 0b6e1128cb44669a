/*
 * Lets ButterKnife bind an OderDetailActivity: each bind call builds a new
 * OderDetailActivity_ViewBinding from target, finder and source and returns it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OderDetailActivity_ViewBinder implements ViewBinder<OderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, OderDetailActivity target, Object source) {
    return new OderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
