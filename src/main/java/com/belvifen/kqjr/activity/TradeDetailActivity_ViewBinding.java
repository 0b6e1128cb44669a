/*
 * Connects the activity's six view fields to views looked up by id, and releases them again. The
 * constructor stores the activity as target and asks the finder for each required view, cast to
 * the field's type. unbind nulls those fields and then the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TradeDetailActivity_ViewBinding<T extends TradeDetailActivity> implements Unbinder {
  protected T target;

  public TradeDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If a view is missing or has another type, the quoted field description is used in the error
    // message.
    target.a_tradedetail_RTittlebar = finder.findRequiredViewAsType(source, R.id.a_tradedetail_RTittlebar, "field 'a_tradedetail_RTittlebar'", AutoRelativeLayout.class);
    target.a_tradedetail_TBack = finder.findRequiredViewAsType(source, R.id.a_tradedetail_TBack, "field 'a_tradedetail_TBack'", ImageView.class);
    target.a_tradedetail_Tshaixuan = finder.findRequiredViewAsType(source, R.id.a_tradedetail_Tshaixuan, "field 'a_tradedetail_Tshaixuan'", TextView.class);
    target.a_tradedetail_Ishaixuan_Iimg = finder.findRequiredViewAsType(source, R.id.a_tradedetail_Ishaixuan_Iimg, "field 'a_tradedetail_Ishaixuan_Iimg'", ImageView.class);
    target.spRecycler1 = finder.findRequiredViewAsType(source, R.id.sp_recycler1, "field 'spRecycler1'", RecyclerView.class);
    target.springView = finder.findRequiredViewAsType(source, R.id.SpringView, "field 'springView'", SpringView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.a_tradedetail_RTittlebar = null;
    target.a_tradedetail_TBack = null;
    target.a_tradedetail_Tshaixuan = null;
    target.a_tradedetail_Ishaixuan_Iimg = null;
    target.spRecycler1 = null;
    target.springView = null;

    this.target = null;
  }
}
