/*
 * Shows three tabs that switch among fragments in one container. Each tab's fragment is created on
 * its first selection and is hidden or shown after that. tabIds and fragments are parallel arrays
 * indexed by tab position. onCreate wires the tab clicks and selects tab 0, and onClick maps a
 * clicked view id to its index. selectTab builds one transaction that hides the other fragments,
 * recolours the labels, and adds or shows the chosen fragment.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.DoneFragment;
import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 我的投资: 待还款, 已还款 and 已完成项目 tabs, each a fragment shown in one container.
 */
public class MyInvestmentActivity extends BaseActivity {

    private final int[] tabIds = {R.id.my_investment_tab0, R.id.my_investment_tab1, R.id.my_investment_tab2};
    /**
     * Filled on demand by selectTab; a null slot means that tab's fragment was never added.
     * Indexes match tabIds.
     */
    private final Fragment[] fragments = new Fragment[3];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_investment);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Selecting tab 0 adds HoldingFragment at once, so the container is never empty on first
        // display.
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        // The ids are distinct, so at most one index matches; clicks from any other view do
        // nothing here.
        for (int i = 0; i < tabIds.length; i++) {
            if (v.getId() == tabIds[i]) {
                selectTab(i);
            }
        }
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // The chosen fragment is left visible, and slots never created have nothing to hide.
            if (fragments[i] != null && i != index) {
                transaction.hide(fragments[i]);
            }
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(
                    i == index ? R.color.color_F02A3D : R.color.color_333333));
        }
        // Index 0 makes HoldingFragment, 1 makes InvestmentDoneFragment, and 2 makes DoneFragment.
        // Showing the existing instance later keeps its state across tab switches.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new HoldingFragment()
                    : index == 1 ? new InvestmentDoneFragment() : new DoneFragment();
            transaction.add(R.id.my_investment_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
    }
}
