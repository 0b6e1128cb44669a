/*
 * Lets ButterKnife bind a HoldingFragment: each bind call builds a new HoldingFragment_ViewBinding
 * from target, finder and source and returns it.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HoldingFragment_ViewBinder implements ViewBinder<HoldingFragment> {
  @Override
  public Unbinder bind(Finder finder, HoldingFragment target, Object source) {
    return new HoldingFragment_ViewBinding<>(target, finder, source);
  }
}
