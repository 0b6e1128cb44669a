/*
 * Lets the user set a nickname. The title bar's left button closes the screen and its right button
 * runs upLoadNickName. That method trims the field and shows a toast when it is empty; otherwise
 * it posts the name with the logged-in user's id. Any response, whatever its content, broadcasts
 * EventBean1 with the name, shows the success toast and finishes. A network error only shows the
 * failure toast and leaves the screen open.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.EventBean1;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.SetAndChangeNicknameHttpinterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/***
 *昵称设置界面
 */
public class SetAndChangeNickname extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    private String nickName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setandchangeactivity);
        ButterKnife.bind(this);
        initListener();

    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upLoadNickName();
            }
        });
    }

    private void upLoadNickName() {
        // Kept in a field because the response callback reads it later; a second click before the
        // reply arrives replaces the value that gets broadcast.
        nickName = etNickname.getText().toString().trim();
        if (!TextUtils.isEmpty(nickName)) {
            SetAndChangeNicknameHttpinterface setAndChangeNicknameHttpinterface = new SetAndChangeNicknameHttpinterface() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(SetAndChangeNickname.this, "昵称设置失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(BaseResultBody baseResult, BaseResultBody result, int id) {
                    // Subscribers get the new name once the server has answered.
                    EventBus.getDefault().post(new EventBean1(nickName));
                    Toast.makeText(SetAndChangeNickname.this, "昵称设置成功", Toast.LENGTH_SHORT).show();
                    SetAndChangeNickname.this.finish();
                }
            };

            HttpParam map = new HttpParam();
            // Both userId and nickName are added only when a user is logged in; otherwise the
            // request goes out with no parameters.
            if (UserUtil.getLoginedUser() != null) {
                map.put("userId", UserUtil.getLoginedUserId());
                map.put("nickName", nickName);
            }

            HttpUtil.post(this, map, setAndChangeNicknameHttpinterface);

        } else {
            Toast.makeText(this, "请设置昵称", Toast.LENGTH_SHORT).show();
        }

    }
}
