/*
 * Assigns the MyListview found by id to the target fragment's mylistview field and sets it back to
 * null on unbind. The view is required, and unbinding twice throws an IllegalStateException.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.view.MyListview;

public class InvestmentRecordFragment_ViewBinding<T extends InvestmentRecordFragment> implements Unbinder {
  protected T target;

  public InvestmentRecordFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mylistview = finder.findRequiredViewAsType(source, R.id.mylistview1, "field 'mylistview'", MyListview.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mylistview = null;

    this.target = null;
  }
}
