package com.belvifen.kqjr.adapter;

import android.content.Context;

import com.belvifen.kqjr.activity.fragment.HoldingFragment;

/**
 * Orders waiting for repayment (待还款); the 合同 button goes to HoldingFragment.intentContract.
 */
public class HoldingFragmentAdapter extends OrderRecordAdapter {

    HoldingFragment fragment;

    public HoldingFragmentAdapter(Context context, HoldingFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    void intentContract(int orderId) {
        fragment.intentContract(orderId);
    }
}
