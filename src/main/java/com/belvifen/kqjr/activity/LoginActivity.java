/*
 * Login screen that swaps between the password and SMS login fragments inside login_content as the
 * tab group changes. Checking the password tab after the listener is attached fires the listener
 * once, which puts the first fragment in place.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.LoginMessageFragment;
import com.belvifen.kqjr.activity.fragment.LoginPasswordFragment;
import com.belvifen.kqjr.widget.CommonTitleBar;

/**
 * Two tabs: 密码登录 (LoginPasswordFragment) and 短信登录 (LoginMessageFragment).
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(this);
        ((RadioGroup) findViewById(R.id.login_tabs)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // replace removes whichever fragment was shown and adds a new instance, so
                // switching tabs discards anything typed in the other tab.
                getSupportFragmentManager().beginTransaction().replace(R.id.login_content,
                        checkedId == R.id.login_tab_message ? new LoginMessageFragment() : new LoginPasswordFragment()).commit();
            }
        });
        ((RadioButton) findViewById(R.id.login_tab_password)).setChecked(true);
    }

    /**
     * Bound to the title bar's left button; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
