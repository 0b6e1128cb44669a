/*
 * Fills NewerCanJoinFragment's one recycler field by id and clears it in unbind. A second unbind
 * throws IllegalStateException because target is nulled.
 */
package com.belvifen.kqjr.activity.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class NewerCanJoinFragment_ViewBinding<T extends NewerCanJoinFragment> implements Unbinder {
  protected T target;

  public NewerCanJoinFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.spRecyclernewerzone1 = finder.findRequiredViewAsType(source, R.id.sp_recyclernewerzone1, "field 'spRecyclernewerzone1'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view reference lets the recycler be collected after the view is destroyed.
    target.spRecyclernewerzone1 = null;

    this.target = null;
  }
}
