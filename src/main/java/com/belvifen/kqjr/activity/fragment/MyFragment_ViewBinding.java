/*
 * Fills MyFragment's view fields from the inflated layout and clears them again. The constructor
 * looks up each field's view by resource id and expected type; findRequiredViewAsType fails when a
 * view is missing or of the wrong type, and the quoted field name goes into that error. unbind
 * nulls the same fields and then its own target. A second unbind therefore throws
 * IllegalStateException.
 */
package com.belvifen.kqjr.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar_white;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter lets the same binding serve MyFragment and its subclasses.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * source is the root view that MyFragment.onCreateView inflated; finder looks up each id inside
   * it.
   */
  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textViewTotalAssets = finder.findRequiredViewAsType(source, R.id.textView_total_assets, "field 'textViewTotalAssets'", TextView.class);
    target.textViewTotalIncome = finder.findRequiredViewAsType(source, R.id.textView_total_income, "field 'textViewTotalIncome'", TextView.class);
    target.withdrawl = finder.findRequiredViewAsType(source, R.id.withdrawl, "field 'withdrawl'", Button.class);
    target.recharge = finder.findRequiredViewAsType(source, R.id.recharge, "field 'recharge'", Button.class);
    target.reInvestment = finder.findRequiredViewAsType(source, R.id.re_investment, "field 'reInvestment'", AutoRelativeLayout.class);
    target.reIdentification = finder.findRequiredViewAsType(source, R.id.re_identification, "field 'reIdentification'", AutoRelativeLayout.class);
    target.reBankcard = finder.findRequiredViewAsType(source, R.id.re_bankcard, "field 'reBankcard'", AutoRelativeLayout.class);
    target.reTradedetail = finder.findRequiredViewAsType(source, R.id.re_tradedetail, "field 'reTradedetail'", AutoRelativeLayout.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.reCoupon = finder.findRequiredViewAsType(source, R.id.re_coupon, "field 'reCoupon'", AutoRelativeLayout.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.zuorishouyi = finder.findRequiredViewAsType(source, R.id.zuorishouyi, "field 'zuorishouyi'", TextView.class);
    target.moreSet = finder.findRequiredViewAsType(source, R.id.more_set, "field 'moreSet'", AutoRelativeLayout.class);
    target.mypurse = finder.findRequiredViewAsType(source, R.id.mypurse, "field 'mypurse'", AutoRelativeLayout.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar_white.class);
    target.yesterdayEarnings = finder.findRequiredViewAsType(source, R.id.yesterday_earnings, "field 'yesterdayEarnings'", AutoRelativeLayout.class);
    target.propertytotal = finder.findRequiredViewAsType(source, R.id.propertytotal, "field 'propertytotal'", AutoRelativeLayout.class);
  }

  /**
   * Nulls each view field so the fragment holds no references to the destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textViewTotalAssets = null;
    target.textViewTotalIncome = null;
    target.withdrawl = null;
    target.recharge = null;
    target.reInvestment = null;
    target.reIdentification = null;
    target.reBankcard = null;
    target.reTradedetail = null;
    target.tvCoupon = null;
    target.reCoupon = null;
    target.swipeRefreshLayout = null;
    target.zuorishouyi = null;
    target.moreSet = null;
    target.mypurse = null;
    target.titleBar = null;
    target.yesterdayEarnings = null;
    target.propertytotal = null;

    this.target = null;
  }
}
