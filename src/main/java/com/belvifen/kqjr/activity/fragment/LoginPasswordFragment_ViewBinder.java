/*
 * Creates, for ButterKnife, the binding object that fills LoginPasswordFragment's view fields from
 * the given source.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginPasswordFragment_ViewBinder implements ViewBinder<LoginPasswordFragment> {
  @Override public Unbinder bind(Finder finder, LoginPasswordFragment target, Object source) {
    return new LoginPasswordFragment_ViewBinding<>(target, finder, source);
  }
}
