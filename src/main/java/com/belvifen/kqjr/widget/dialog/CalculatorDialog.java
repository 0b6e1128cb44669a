/*
 * Shows an income calculator: the caller passes a rate and a day string through the setters, the
 * dialog displays them, and it recomputes the expected income as the user types an amount.
 * onCreateView binds the annotated views, and onViewCreated fills the labels before attaching
 * listeners. Tapping the root area or the close image dismisses the dialog. Each text change
 * passes the amount text, the rate as text and the day string to IncomeCalculateUtil, and shows
 * the returned double unformatted.
 */
package com.belvifen.kqjr.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.utils.IncomeCalculateUtil;
import com.belvifen.kqjr.utils.ProductUtil;

@SuppressLint("ValidFragment")
public class CalculatorDialog extends BaseFragmentDailog {
    public static final String TAG = CalculatorDialog.class.getSimpleName();
    @BindView(R.id.layout_dialog_root)
    View layout_dialog_root;
    @BindView(R.id.imageView_close)
    View imageView_close;
    @BindView(R.id.editText_amount)
    EditText editTextAmount;
    @BindView(R.id.textView_calculator_investment_time)
    TextView textViewCalculatorInvestmentTime;
    @BindView(R.id.textView_calculator_percentage)
    TextView textViewCalculatorPercentage;
    @BindView(R.id.textView_calculator_money)
    TextView textView_calculator_money;
    /**
     * Boxed so it can stay unset; both initView and the text watcher read it, so set it before the
     * dialog is shown.
     */
    Double rate;
    String day;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    private void initListener() {
        layout_dialog_root.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });

        imageView_close.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                dismiss();
            }
        });

        editTextAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including when the field is cleared, and reads the field
                // rather than the editable argument; the boxed rate is turned into text by
                // concatenation.
                double result = IncomeCalculateUtil.calculate(editTextAmount.getText().toString(), rate + "", day);
                textView_calculator_money.setText(result + "");
            }
        });

    }

    public void setRate(Double rate) {
        this.rate = rate;
    }

    public void setDay(String day) {
        this.day = day;
    }

    private void initView() {
        ButterKnife.bind(this, getView());
        // The labels are cleared first, and the money label reads 0 until the first edit.
        textViewCalculatorInvestmentTime.setText("");
        textViewCalculatorPercentage.setText("");
        textView_calculator_money.setText(0 + "");

        // The day string is shown with a fixed unit character appended.
        textViewCalculatorInvestmentTime.setText(day + "天");
        double _rate = 0;
        // Unboxing a null rate throws; the catch keeps _rate at 0, so the percentage label shows
        // the display form of 0.
        try {
            _rate = rate;
        } catch (Exception e) {
        }
        textViewCalculatorPercentage.setText(ProductUtil.displayRate(_rate));
    }
    @Override
    public int inflateLayoutId() {
        return R.layout.dialog_calculator;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

}
