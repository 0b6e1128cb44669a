/*
 * Lets ButterKnife bind a PreRechargeActivity: bind passes target, finder and source to a new
 * PreRechargeActivity_ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreRechargeActivity_ViewBinder implements ViewBinder<PreRechargeActivity> {
  @Override
  public Unbinder bind(Finder finder, PreRechargeActivity target, Object source) {
    return new PreRechargeActivity_ViewBinding<>(target, finder, source);
  }
}
