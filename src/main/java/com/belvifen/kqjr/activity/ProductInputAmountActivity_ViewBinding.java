/*
 * Binds the views of ProductInputAmountActivity's layout into that activity's fields and later
 * clears them. The constructor looks up each id in source through the Finder, which requires the
 * view to exist and to be of the given class. unbind sets the same fields to null and drops
 * target, so a second unbind throws.
 */
package com.belvifen.kqjr.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ProductInputAmountActivity_ViewBinding<T extends ProductInputAmountActivity> implements Unbinder {
  /**
   * Null after unbind; that null is what unbind checks for.
   */
  protected T target;

  public ProductInputAmountActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.deadline = finder.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.rate = finder.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
    target.productName = finder.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.commonTitleBar = finder.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.editTextAmount = finder.findRequiredViewAsType(source, R.id.editText_amount, "field 'editTextAmount'", EditText.class);
    target.textViewIncome = finder.findRequiredViewAsType(source, R.id.textView_income, "field 'textViewIncome'", TextView.class);
    target.buttonBuy = finder.findRequiredViewAsType(source, R.id.button_buy, "field 'buttonBuy'", Button.class);
    target.couponName = finder.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.qianbaoyue = finder.findRequiredViewAsType(source, R.id.qianbaoyue, "field 'qianbaoyue'", TextView.class);
    target.tvpt = finder.findRequiredViewAsType(source, R.id.tvpt, "field 'tvpt'", TextView.class);
    // Bound as AutoRelativeLayout, so the view with this id must be of that class.
    target.layoutCanUseDiscount = finder.findRequiredViewAsType(source, R.id.layout_can_use_discount, "field 'layoutCanUseDiscount'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.deadline = null;
    target.rate = null;
    target.productName = null;
    target.commonTitleBar = null;
    target.editTextAmount = null;
    target.textViewIncome = null;
    target.buttonBuy = null;
    target.couponName = null;
    target.qianbaoyue = null;
    target.tvpt = null;
    target.layoutCanUseDiscount = null;

    // Dropping target marks this binding as used and releases the activity.
    this.target = null;
  }
}
