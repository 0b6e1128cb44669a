/*
 * Connects PlatformActivity's title bar, swipe-refresh layout and SuperRecyclerView fields to
 * views looked up by id through the Finder, and clears them again on unbind. The constructor fills
 * the fields and keeps the activity as target; unbind nulls all three fields and the target.
 */
package com.belvifen.kqjr.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class PlatformActivity_ViewBinding<T extends PlatformActivity> implements Unbinder {
  protected T target;

  public PlatformActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titlebar = finder.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", SuperRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlebar = null;
    target.swipeRefreshLayout = null;
    target.spRecycler1 = null;

    this.target = null;
  }
}
