/*
 * Connects the eight view fields of a can-use coupon row holder to the views of its inflated row,
 * and later disconnects them. The constructor runs when the holder binds itself and fills each
 * field by its id. unbind clears the fields and may be called only once per binding.
 */
package com.belvifen.kqjr.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class CouponCanUseFragmentAdapter$ViewHolder_ViewBinding<T extends CouponCanUseFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires a view with that id and of the named class. If either is missing the
   * Finder fails, and the quoted field name in the message shows which binding broke.
   */
  public CouponCanUseFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.background = finder.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.qixian = finder.findRequiredViewAsType(source, R.id.qixian, "field 'qixian'", TextView.class);
    target.youxianqi = finder.findRequiredViewAsType(source, R.id.youxianqi, "field 'youxianqi'", TextView.class);
    target.guoqidate = finder.findRequiredViewAsType(source, R.id.guoqidate, "field 'guoqidate'", TextView.class);
    target.money_hint = finder.findRequiredViewAsType(source, R.id.money_hint, "field 'money_hint'", TextView.class);
    target.pencent_hint = finder.findRequiredViewAsType(source, R.id.pencent_hint, "field 'pencent_hint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.background = null;
    target.money = null;
    target.touzijine = null;
    target.qixian = null;
    target.youxianqi = null;
    target.guoqidate = null;
    target.money_hint = null;
    target.pencent_hint = null;

    this.target = null;
  }
}
