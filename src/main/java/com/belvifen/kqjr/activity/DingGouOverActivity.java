/*
 * Purchase-complete screen that holds no state. Both registered clicks go to one handler, which
 * just closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * 订购成功; the 完成 button and the title bar's left button both close it.
 */
public class DingGouOverActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dinggou_over);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(this);
        findViewById(R.id.dinggou_over_done).setOnClickListener(this);
    }

    /**
     * No view id is checked, so any registered click finishes the activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
