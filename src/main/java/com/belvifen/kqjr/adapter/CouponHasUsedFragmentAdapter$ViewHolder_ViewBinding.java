/*
 * Connects the eight view fields of a used-coupon row holder to the views of its inflated row, and
 * disconnects them on unbind. Construction happens when the holder binds itself. Each field is
 * filled by id and checked for its class, and unbind clears them all.
 */
package com.belvifen.kqjr.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class CouponHasUsedFragmentAdapter$ViewHolder_ViewBinding<T extends CouponHasUsedFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing view or a wrong class makes the Finder fail, with the
   * quoted field name in the message.
   */
  public CouponHasUsedFragmentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.money = finder.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The field rly_bg is wired to the view whose id is background.
    target.rly_bg = finder.findRequiredViewAsType(source, R.id.background, "field 'rly_bg'", LinearLayout.class);
    target.touzijine = finder.findRequiredViewAsType(source, R.id.touzijine, "field 'touzijine'", TextView.class);
    target.qixian = finder.findRequiredViewAsType(source, R.id.qixian, "field 'qixian'", TextView.class);
    target.youxianqi = finder.findRequiredViewAsType(source, R.id.youxianqi, "field 'youxianqi'", TextView.class);
    target.money_hint = finder.findRequiredViewAsType(source, R.id.money_hint, "field 'money_hint'", TextView.class);
    target.pencent_hint = finder.findRequiredViewAsType(source, R.id.pencent_hint, "field 'pencent_hint'", TextView.class);
    target.guoqidate = finder.findRequiredViewAsType(source, R.id.guoqidate, "field 'guoqidate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.money = null;
    target.rly_bg = null;
    target.touzijine = null;
    target.qixian = null;
    target.youxianqi = null;
    target.money_hint = null;
    target.pencent_hint = null;
    target.guoqidate = null;

    this.target = null;
  }
}
