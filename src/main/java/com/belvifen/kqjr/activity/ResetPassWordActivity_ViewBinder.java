/*
 * Lets ButterKnife bind a ResetPassWordActivity: bind passes target, finder and source to a new
 * ResetPassWordActivity_ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetPassWordActivity_ViewBinder implements ViewBinder<ResetPassWordActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetPassWordActivity target, Object source) {
    return new ResetPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
