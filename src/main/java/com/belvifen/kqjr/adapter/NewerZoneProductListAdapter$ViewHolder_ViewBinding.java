/*
 * Fills the view fields of a NewerZoneProductListAdapter.ViewHolder from a row layout and clears
 * them again, as a butterknife Unbinder. The constructor looks up each view by resource id in the
 * source through the Finder and assigns it to the matching holder field, so the holder is ready as
 * soon as construction returns. unbind() is the only other step; it may run at most once, and
 * afterwards every field it set is null.
 */
package com.belvifen.kqjr.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.view.SpringProgressHomeView;
import com.belvifen.kqjr.widget.CircleProgressView;
import com.zhy.autolayout.AutoLinearLayout;

public class NewerZoneProductListAdapter$ViewHolder_ViewBinding<T extends NewerZoneProductListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  public NewerZoneProductListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type, and the quoted text names
    // the field in the exception thrown otherwise, so a layout without R.id.iv fails here rather
    // than at first use.
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.number1 = finder.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number2 = finder.findRequiredViewAsType(source, R.id.number2, "field 'number2'", TextView.class);
    target.productfragmentTag = finder.findRequiredViewAsType(source, R.id.productfragment_tag, "field 'productfragmentTag'", ImageView.class);
    target.productfragmentProductName = finder.findRequiredViewAsType(source, R.id.productfragment_product_name, "field 'productfragmentProductName'", TextView.class);
    target.productfragmentIncome = finder.findRequiredViewAsType(source, R.id.productfragment_income, "field 'productfragmentIncome'", TextView.class);
    target.productfragmentDay = finder.findRequiredViewAsType(source, R.id.productfragment_day, "field 'productfragmentDay'", TextView.class);
    target.circleProgressView = finder.findRequiredViewAsType(source, R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
    target.productfragmentPercent = finder.findRequiredViewAsType(source, R.id.productfragment_percent, "field 'productfragmentPercent'", TextView.class);
    target.layoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", AutoLinearLayout.class);
    target.atleast = finder.findRequiredViewAsType(source, R.id.atleast, "field 'atleast'", TextView.class);
    target.textview4 = finder.findRequiredViewAsType(source, R.id.textview4, "field 'textview4'", TextView.class);
    target.yuan = finder.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", TextView.class);
    // Ids and field names do not always match: the iv_zt view is stored in the field state, which
    // the adapter uses as a status icon.
    target.state = finder.findRequiredViewAsType(source, R.id.iv_zt, "field 'state'", ImageView.class);
    target.springProgressHomeView = finder.findRequiredViewAsType(source, R.id.spring_progress_view, "field 'springProgressHomeView'", SpringProgressHomeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views, even if the holder
    // itself is kept longer.
    target.iv = null;
    target.number1 = null;
    target.number2 = null;
    target.productfragmentTag = null;
    target.productfragmentProductName = null;
    target.productfragmentIncome = null;
    target.productfragmentDay = null;
    target.circleProgressView = null;
    target.productfragmentPercent = null;
    target.layoutRoot = null;
    target.atleast = null;
    target.textview4 = null;
    target.yuan = null;
    target.state = null;
    target.springProgressHomeView = null;

    this.target = null;
  }
}
