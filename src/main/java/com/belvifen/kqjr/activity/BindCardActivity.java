/*
 * Screen that opens the user's depository account. ButterKnife binds the title bar, whose left
 * button closes the screen. The confirm button routes to onClick, which posts the user's id and
 * phone through HttpUtil. When ResultCheckUtil accepts the reply, it starts WebActivity with the
 * returned address.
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
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CreatBind;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CreatBindHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

/**
 * Opens the user's depository account: the button posts CreatBindHttpInterface and the page it
 * returns is shown in WebActivity.
 */
public class BindCardActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        // Must follow setContentView so the titleBar field can find its view; the next line
        // already uses it.
        ButterKnife.bind(this);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bind_card_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        HttpParam map = new HttpParam();
        Table_user user = UserUtil.getLoginedUser();
        // Without a logged-in user, both fields are left out, but the request still goes out.
        if (user != null) {
            map.put(CreatBindHttpInterface.key_userId, user.getUserId());
            map.put(CreatBindHttpInterface.Key_phone, user.getPhone());
        }
        HttpUtil.post(this, map, new CreatBindHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, CreatBind result, int id) {
                // ResultCheckUtil.check decides whether the reply counts as success, and only then
                // is the address read from result.
                if (ResultCheckUtil.check(BindCardActivity.this, baseResult)) {
                    Intent intent = new Intent(BindCardActivity.this, WebActivity.class);
                    // The returned page address is passed to WebActivity under the "url" extra.
                    intent.putExtra("url", result.getUrl());
                    startActivity(intent);
                }
            }
        });
    }
}
