/*
 * Lets ButterKnife bind a CheckDianZiYuEActivity: bind passes the finder, activity and source to a
 * CheckDianZiYuEActivity_ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CheckDianZiYuEActivity_ViewBinder implements ViewBinder<CheckDianZiYuEActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckDianZiYuEActivity target, Object source) {
    return new CheckDianZiYuEActivity_ViewBinding<>(target, finder, source);
  }
}
