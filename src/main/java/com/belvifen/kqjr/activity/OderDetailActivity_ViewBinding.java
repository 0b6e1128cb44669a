/*
 * Binds and releases the view fields of an OderDetailActivity. The constructor looks up each of
 * the eight views by id in source through Finder, checks it against the field's type, and stores
 * it in the target's field. unbind nulls the same fields and drops the target. A second unbind
 * throws IllegalStateException because the target reference is already null.
 */
package com.belvifen.kqjr.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class OderDetailActivity_ViewBinding<T extends OderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and the check in unbind relies on that.
     */
    protected T target;

    public OderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // The quoted description identifies the field to Finder for the lookup of this required
        // view.
        target.titleBar = finder.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", CommonTitleBar.class);
        target.textViewproductname = finder.findRequiredViewAsType(source, R.id.textView_product_name, "field 'textViewproductname'", TextView.class);
        target.textViewpurchaseamount = finder.findRequiredViewAsType(source, R.id.textView_purchase_amount, "field 'textViewpurchaseamount'", TextView.class);
        target.imageViewBankcard = finder.findRequiredViewAsType(source, R.id.imageView_bankcard, "field 'imageViewBankcard'", ImageView.class);
        target.textViewtitlebankcard = finder.findRequiredViewAsType(source, R.id.textView_title_bankcard, "field 'textViewtitlebankcard'", TextView.class);
        target.textViewtradingstate = finder.findRequiredViewAsType(source, R.id.textView_trading_state, "field 'textViewtradingstate'", TextView.class);
        target.textViewOrderNumber = finder.findRequiredViewAsType(source, R.id.textView_0rder_number, "field 'textViewOrderNumber'", TextView.class);
        target.textViewTitleOrderDetailsPurchaseTime = finder.findRequiredViewAsType(source, R.id.textView_title_order_details_purchase_time, "field 'textViewTitleOrderDetailsPurchaseTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.titleBar = null;
        target.textViewproductname = null;
        target.textViewpurchaseamount = null;
        target.imageViewBankcard = null;
        target.textViewtitlebankcard = null;
        target.textViewtradingstate = null;
        target.textViewOrderNumber = null;
        target.textViewTitleOrderDetailsPurchaseTime = null;

        // Clearing the target last is what makes a repeated unbind throw at the check above.
        this.target = null;
    }
}
