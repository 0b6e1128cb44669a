/*
 * Lets ButterKnife bind a MyPurseActivity: each bind call builds a new MyPurseActivity_ViewBinding
 * from target, finder and source and returns it.
 */
package com.belvifen.kqjr.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPurseActivity_ViewBinder implements ViewBinder<MyPurseActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPurseActivity target, Object source) {
    return new MyPurseActivity_ViewBinding<>(target, finder, source);
  }
}
