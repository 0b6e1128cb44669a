/*
 * Lets ButterKnife bind a DoneFragment: each bind call builds a new DoneFragment_ViewBinding from
 * target, finder and source and returns it.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DoneFragment_ViewBinder implements ViewBinder<DoneFragment> {
  @Override
  public Unbinder bind(Finder finder, DoneFragment target, Object source) {
    return new DoneFragment_ViewBinding<>(target, finder, source);
  }
}
