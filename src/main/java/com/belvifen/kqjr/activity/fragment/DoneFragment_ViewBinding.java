/*
 * Connects DoneFragment's spRecycler3 field to the sp_recycler3 view of the inflated layout, and
 * clears it again on unbind. findRequiredViewAsType throws if that view is absent or of another
 * type.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class DoneFragment_ViewBinding<T extends DoneFragment> implements Unbinder {
  protected T target;

  public DoneFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecycler3 = finder.findRequiredViewAsType(source, R.id.sp_recycler3, "field 'spRecycler3'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler3 = null;

    this.target = null;
  }
}
