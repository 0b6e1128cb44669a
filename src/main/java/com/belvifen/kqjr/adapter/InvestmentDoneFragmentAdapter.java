/*
 * OrderRecordAdapter subclass that forwards contract requests for an order id to the
 * InvestmentDoneFragment given at construction.
 */
package com.belvifen.kqjr.adapter;

import android.content.Context;

import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;

/**
 * Repaid orders (已还款); the 合同 button goes to InvestmentDoneFragment.intentContract.
 */
public class InvestmentDoneFragmentAdapter extends OrderRecordAdapter {

    /**
     * Kept so intentContract can call back into the fragment.
     */
    InvestmentDoneFragment fragment;

    public InvestmentDoneFragmentAdapter(Context context, InvestmentDoneFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    void intentContract(int orderId) {
        fragment.intentContract(orderId);
    }
}
