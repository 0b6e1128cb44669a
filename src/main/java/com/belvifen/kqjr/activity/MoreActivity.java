/*
 * Settings screen in which each registered row starts its own activity from one onClick switch.
 * The exit row first asks for confirmation in a CommonDialog, then logs out and closes the screen.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

/**
 * 更多设置: rows opening the account screens and a 退出登录 button.
 */
public class MoreActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.more_nickname).setOnClickListener(this);
        findViewById(R.id.more_password).setOnClickListener(this);
        findViewById(R.id.more_trade_password).setOnClickListener(this);
        findViewById(R.id.more_contract).setOnClickListener(this);
        findViewById(R.id.more_platform).setOnClickListener(this);
        findViewById(R.id.more_update).setOnClickListener(this);
        // Every row, exit included, routes to this activity's onClick.
        findViewById(R.id.more_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are matched against the views registered in onCreate; any other id does nothing.
        switch (v.getId()) {
            case R.id.more_nickname:
                startActivity(new Intent(this, SetAndChangeNickname.class));
                break;
            case R.id.more_password:
                Table_user user = UserUtil.getLoginedUser();
                // ChangePasswordActivity gets the logged-in user's phone under "phone", or null
                // when nobody is logged in.
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("phone", user == null ? null : user.getPhone());
                startActivity(intent);
                break;
            case R.id.more_trade_password:
                startActivity(new Intent(this, RestPassWordActivity.class));
                break;
            case R.id.more_contract:
                startActivity(new Intent(this, CheckDianZiYuEActivity.class));
                break;
            case R.id.more_platform:
                startActivity(new Intent(this, PlatformActivity.class));
                break;
            case R.id.more_update:
                startActivity(new Intent(this, CheckUpdateActivity.class));
                break;
            case R.id.more_exit:
                // The left 取消 button is given no listener; only the right 确定 button acts.
                new CommonDialog().setMessage("确定退出登录?").setButtonLeftRightText("取消", "确定")
                        .setButtonLeftRightClickListener(null, new LimitOnClickListener() {
                            @Override
                            public void onLimitClick(View v) {
                                // Logging out comes before finish, so a screen resumed afterwards
                                // finds no user; MainActivity's onStart, for example, then moves
                                // back to 首页.
                                UserUtil.exitLoginedUser();
                                finish();
                            }
                        }).show(getSupportFragmentManager(), CommonDialog.TAG);
                break;
        }
    }
}
