/*
 * Implements ButterKnife's ViewBinder for RestPassWordActivity by handing target, finder and
 * source to a new RestPassWordActivity_ViewBinding, returned as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RestPassWordActivity_ViewBinder implements ViewBinder<RestPassWordActivity> {
  @Override public Unbinder bind(Finder finder, RestPassWordActivity target, Object source) {
    return new RestPassWordActivity_ViewBinding<>(target, finder, source);
  }
}
