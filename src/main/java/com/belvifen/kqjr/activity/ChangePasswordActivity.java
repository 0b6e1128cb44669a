/*
 * Shows the change-password screen and passes the phone number it was started with on to the
 * reset-password screen. onCreate binds views before reading the extra and wiring listeners,
 * because initListener uses the bound title bar and row.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.zhy.autolayout.AutoRelativeLayout;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.changepassword)
    AutoRelativeLayout changepassword;
    /**
     * Read once from the launching intent's "phone" extra; if that extra is absent it stays null
     * and is passed on as null.
     */
    private String phone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        getPhoneNumber();
        initListener();
    }

    private void getPhoneNumber() {
        phone = getIntent().getStringExtra("phone");
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passing the activity itself sends taps to the onClick override below, so this class must
        // already be a View.OnClickListener through BaseActivity.
        changepassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the change-password row is handled; any other id falls through the switch with no
        // effect.
        switch (view.getId()) {
            case R.id.changepassword: {
                Intent intent = new Intent(this,ResetPassWordActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }break;
        }
    }
}
