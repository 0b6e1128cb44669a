/*
 * Read-only screen that copies three string extras into three text views as given, with no
 * formatting. A missing extra gives null, which a TextView shows as empty. The title bar's left
 * button closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * Shows the three income figures MyFragment passes, already formatted in yuan.
 */
public class EarningsDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_details);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(this);
        ((TextView) findViewById(R.id.earnings_leiji)).setText(getIntent().getStringExtra("leijishouyui"));
        ((TextView) findViewById(R.id.earnings_dangri)).setText(getIntent().getStringExtra("dangrishouyi"));
        ((TextView) findViewById(R.id.earnings_zuori)).setText(getIntent().getStringExtra("zuorishouyi"));
    }

    /**
     * The title bar is the only view registered here, so this acts as back.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
