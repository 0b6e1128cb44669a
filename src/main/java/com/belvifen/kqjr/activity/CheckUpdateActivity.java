/*
 * Shows the installed version name and lets the user start an update check. onCreate binds views
 * first, then initView sets the back button and version text, then the check button is wired; both
 * steps use bound fields, so ButterKnife.bind must run first.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.controler.UpdateControler2;
import com.belvifen.kqjr.utils.ApkInfoUtil;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.widget.CommonTitleBar;

public class CheckUpdateActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.account_activity_update_number)
    TextView accountActivityUpdateNumber;
    @BindView(R.id.update_activity_ok)
    Button updateActivityOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_update);
        ButterKnife.bind(this);
        initView();
        initClickListener();
    }

    private void initClickListener() {
        // Each tap starts a new UpdateControler2 check; repeated taps are not blocked.
        updateActivityOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查更新
                new UpdateControler2().check(CheckUpdateActivity.this, true);
            }
        });
    }

    private void initView() {
        // Back on the title bar just closes this screen.
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The version name comes from ApkInfoUtil for this context and gets a label prefix before
        // InfoSetHelper puts it on the text view.
        InfoSetHelper.setText(accountActivityUpdateNumber, "已有版本" + ApkInfoUtil.getAppVersionName(this));
    }
}
