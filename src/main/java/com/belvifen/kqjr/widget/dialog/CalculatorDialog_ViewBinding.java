/*
 * Connects the annotated fields of a CalculatorDialog to views found by id under a source, and
 * later clears them. The constructor looks up all six views, and the finder fails when one is
 * missing or has the wrong type. unbind sets the same fields back to null and can run only once.
 */
package com.belvifen.kqjr.widget.dialog;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;

public class CalculatorDialog_ViewBinding<T extends CalculatorDialog> implements Unbinder {
  protected T target;

  public CalculatorDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layout_dialog_root = finder.findRequiredView(source, R.id.layout_dialog_root, "field 'layout_dialog_root'");
    target.imageView_close = finder.findRequiredView(source, R.id.imageView_close, "field 'imageView_close'");
    target.editTextAmount = finder.findRequiredViewAsType(source, R.id.editText_amount, "field 'editTextAmount'", EditText.class);
    target.textView_calculator_money = finder.findRequiredViewAsType(source, R.id.textView_calculator_money, "field 'textView_calculator_money'", TextView.class);
    target.textViewCalculatorInvestmentTime = finder.findRequiredViewAsType(source, R.id.textView_calculator_investment_time, "field 'textViewCalculatorInvestmentTime'", TextView.class);
    target.textViewCalculatorPercentage = finder.findRequiredViewAsType(source, R.id.textView_calculator_percentage, "field 'textViewCalculatorPercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout_dialog_root = null;
    target.imageView_close = null;
    target.editTextAmount = null;
    target.textView_calculator_money = null;
    target.textViewCalculatorInvestmentTime = null;
    target.textViewCalculatorPercentage = null;

    this.target = null;
  }
}
