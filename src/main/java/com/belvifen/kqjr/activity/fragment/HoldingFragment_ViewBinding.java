/*
 * Assigns HoldingFragment's recycler and SpringView fields from the inflated layout when
 * ButterKnife binds. It clears both again on unbind, so the fragment no longer holds those views.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.liaoinstan.springview.widget.SpringView;

public class HoldingFragment_ViewBinding<T extends HoldingFragment> implements Unbinder {
  protected T target;

  /**
   * Both views are required: the layout ids sp_recycler1 and
   * SpringView.
   */
  public HoldingFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout mismatch fails during onCreateView.
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.springView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spRecycler1 = null;
    target.springView = null;

    this.target = null;
  }
}
