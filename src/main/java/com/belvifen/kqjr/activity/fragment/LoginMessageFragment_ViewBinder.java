/*
 * Creates, for ButterKnife, the binding object that fills LoginMessageFragment's view fields from
 * the given source.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginMessageFragment_ViewBinder implements ViewBinder<LoginMessageFragment> {
  @Override public Unbinder bind(Finder finder, LoginMessageFragment target, Object source) {
    return new LoginMessageFragment_ViewBinding<>(target, finder, source);
  }
}
