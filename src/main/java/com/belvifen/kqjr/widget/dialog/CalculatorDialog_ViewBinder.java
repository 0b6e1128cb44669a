/*
 * Hands a CalculatorDialog, its finder and view source to a new CalculatorDialog_ViewBinding,
 * which bind returns as the Unbinder for that dialog.
 */
package com.belvifen.kqjr.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CalculatorDialog_ViewBinder implements ViewBinder<CalculatorDialog> {
  @Override
  public Unbinder bind(Finder finder, CalculatorDialog target, Object source) {
    return new CalculatorDialog_ViewBinding<>(target, finder, source);
  }
}
