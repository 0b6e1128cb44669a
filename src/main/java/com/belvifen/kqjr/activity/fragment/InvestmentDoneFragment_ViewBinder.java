/*
 * Lets ButterKnife bind an InvestmentDoneFragment: bind passes target, finder and source to a new
 * InvestmentDoneFragment_ViewBinding and returns that binding as the Unbinder.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvestmentDoneFragment_ViewBinder implements ViewBinder<InvestmentDoneFragment> {
  @Override
  public Unbinder bind(Finder finder, InvestmentDoneFragment target, Object source) {
    return new InvestmentDoneFragment_ViewBinding<>(target, finder, source);
  }
}
