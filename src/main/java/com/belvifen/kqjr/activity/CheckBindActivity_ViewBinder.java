/*
 * Lets ButterKnife bind a CheckBindActivity: bind builds a CheckBindActivity_ViewBinding, which
 * fills the activity's view fields, and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckBindActivity_ViewBinder implements ViewBinder<CheckBindActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckBindActivity target, Object source) {
    return new CheckBindActivity_ViewBinding<>(target, finder, source);
  }
}
