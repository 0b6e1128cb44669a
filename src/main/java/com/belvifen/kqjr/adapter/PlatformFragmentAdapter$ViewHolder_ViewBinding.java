/*
 * Binds and unbinds the three view fields of a PlatformFragmentAdapter.ViewHolder. The constructor
 * finds the container, image and name views by id in the source and stores them on the holder.
 * unbind() nulls those fields and may run only once.
 */
package com.belvifen.kqjr.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

public class PlatformFragmentAdapter$ViewHolder_ViewBinding<T extends PlatformFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PlatformFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field named from the
    // quoted text.
    target.rl = finder.findRequiredViewAsType(source, R.id.rl, "field 'rl'", AutoRelativeLayout.class);
    target.sdImage = finder.findRequiredViewAsType(source, R.id.sd_image, "field 'sdImage'", SimpleDraweeView.class);
    target.bannername = finder.findRequiredViewAsType(source, R.id.bannername, "field 'bannername'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl = null;
    target.sdImage = null;
    target.bannername = null;

    this.target = null;
  }
}
