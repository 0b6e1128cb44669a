/*
 * Shows a payment confirmation dialog for an amount given in hundredths of a yuan, with the
 * expected profit text, an optional coupon value and an agreement checkbox. The constructor stores
 * the host activity and the values. onCreateView inflates the layout, initView fills in the texts,
 * and initListener sends clicks back to the activity. The check flag is the shared state: the
 * checkbox toggles it, and the pay button reads it to decide between requestOrder with the
 * unchanged amount and the activity's CToast.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;

@SuppressLint("ValidFragment")
public class PayMoneyDialog extends DialogFragment {
    AutoRelativeLayout dialog_paymoney_RPay;
    TextView dialog_paymoney_TPayMoney,dialog_paymoney_TCoupon,dialog_paymoney_TAgreement,dialog_paymoney_TProfit;
    ImageView dialog_paymoney_BCheck;
    /**
     * Agreement state. It starts true, so the checkbox begins checked and paying works without a
     * tap. It must stay in step with the checkyes/checkno image set in the checkbox handler.
     */
    boolean check=true;
    ProductInputAmountActivity productInputAmountActivity;
    String Profit,Coupon;
    /**
     * Amount in hundredths of a yuan. It is divided by 100 only for display and is passed
     * unchanged to requestOrder.
     */
    long _Amount;

    /**
     * Keeps the arguments for initView and the pay click. setStyle is called here so the style is
     * in place before the dialog is created.
     */
    public PayMoneyDialog(ProductInputAmountActivity productInputAmountActivity,long _Amount, String Profit, String Coupon) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog2);
        this.productInputAmountActivity=productInputAmountActivity;
        this.Profit=Profit;
        this.Coupon=Coupon;
        this._Amount=_Amount;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_paymoney,container,false);
        // initView must run first, because initListener attaches handlers to the views it looks
        // up.
        initView(rootView);
        initListener();
        return rootView;
    }

    private void initListener() {
        dialog_paymoney_BCheck.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                Log.e("Click:","...............");
                // Flips check and swaps the image together, so what the user sees matches the flag
                // the pay button reads.
                if (check){
                    Log.e("True:","...............");
                    check=false;
                    Log.e("当前1Check:","..............."+check);
                    dialog_paymoney_BCheck.setImageResource(R.drawable.checkno);
                }else {
                    Log.e("Flase:","...............");
                    check=true;
                    Log.e("当前2Check:","..............."+check);
                    dialog_paymoney_BCheck.setImageResource(R.drawable.checkyes);
                }
            }
        });
        dialog_paymoney_TAgreement.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                productInputAmountActivity.IntentXieYi();
            }
        });
        dialog_paymoney_RPay.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                // An order is placed only while the agreement is checked; otherwise control goes
                // to the activity's CToast.
                if (check){
                    Log.e("购买1Check:","..............."+check);
                    productInputAmountActivity.requestOrder(_Amount);
                }else{
                    Log.e("购买2Check:","..............."+check);
                    productInputAmountActivity.CToast();
                }
            }
        });
    }

    private void initView(View rootView) {
        dialog_paymoney_TPayMoney = (TextView) rootView.findViewById(R.id.dialog_paymoney_TPayMoney);
        dialog_paymoney_TProfit = (TextView) rootView.findViewById(R.id.dialog_paymoney_TProfit);
        dialog_paymoney_TCoupon = (TextView) rootView.findViewById(R.id.dialog_paymoney_TCoupon);
        dialog_paymoney_BCheck = (ImageView) rootView.findViewById(R.id.dialog_paymoney_BCheck);
        dialog_paymoney_TAgreement = (TextView) rootView.findViewById(R.id.dialog_paymoney_TAgreement);
        dialog_paymoney_RPay = (AutoRelativeLayout) rootView.findViewById(R.id.dialog_paymoney_RPay);

        // Integer division drops the remainder, so 12345 is shown as "123元".
        dialog_paymoney_TPayMoney.setText((_Amount/100)+"元");
        dialog_paymoney_TProfit.setText(Profit);
        // If the coupon string is empty, the coupon view keeps its layout text and color. A
        // non-empty value must parse as an int, or Integer.valueOf throws.
        if (!Coupon.equals("")) {
            DecimalFormat df=new DecimalFormat();
            int coupon=Integer.valueOf(Coupon);
            dialog_paymoney_TCoupon.setTextColor(getResources().getColor(R.color.color_F02A3D));
            // coupon/100 is integer division done before formatting, so 1050 is shown as "10元".
            dialog_paymoney_TCoupon.setText(df.format(coupon/100)+"元");
        }
    }

    /**
     * Returns the same layout that onCreateView inflates; nothing in this class calls it.
     */
    public int inflateLayoutId() {
        return R.layout.dialog_paymoney;
    }

}
