/*
 * Lets ButterKnife bind a NewerCanJoinFragment: bind passes target, finder and source to a new
 * NewerCanJoinFragment_ViewBinding and returns it as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewerCanJoinFragment_ViewBinder implements ViewBinder<NewerCanJoinFragment> {
  @Override
  public Unbinder bind(Finder finder, NewerCanJoinFragment target, Object source) {
    return new NewerCanJoinFragment_ViewBinding<>(target, finder, source);
  }
}
