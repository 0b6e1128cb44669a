/*
 * Shows the bind-check screen: after binding views it posts the logged-in user's id to the check
 * request and loads a fixed head image into the drawee view. A failed request shows a short toast
 * asking the user to check the network.
 */
package com.belvifen.kqjr.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.util.FrescoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CheckCreatBind;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CheckCreatBindHttpInterface;
import com.belvifen.kqjr.utils.ImageUrlLinkUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

public class CheckBindActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.activity_CreatBind_Taccountnumber)
    TextView activity_CreatBind_Taccountnumber;
    @BindView(R.id.activity_CreatBind_Tname)
    TextView activity_CreatBind_Tname;
    @BindView(R.id.activity_CreatBind_Tphone)
    TextView activity_CreatBind_Tphone;
    @BindView(R.id.activity_CreatBind_TcertificatesType)
    TextView activity_CreatBind_TcertificatesType;
    @BindView(R.id.activity_checkBind_Ihead)
    SimpleDraweeView activity_checkBind_Ihead;
    @BindView(R.id.activity_checkBind_TBindName)
    TextView activity_checkBind_TBindName;
    @BindView(R.id.activity_checkBind_TDanBiXiane)
    TextView activity_checkBind_TDanBiXiane;
    @BindView(R.id.activity_checkBind_TDanRiXiane)
    TextView activity_checkBind_TDanRiXiane;
    @BindView(R.id.activity_checkBind_TBindNumHead)
    TextView activity_checkBind_TBindNumHead;
    @BindView(R.id.activity_checkBind_TBindNumAfter)
    TextView activity_checkBind_TBindNumAfter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bind);
        ButterKnife.bind(this);
        // The request is issued before the image load, and the image does not depend on the
        // request's result.
        requestUserInfo();
        // The image address is a base joined to a file name, passed through
        // ImageUrlLinkUtil.addWithUrl, then parsed into a Uri for FrescoHelper to load into the
        // head view.
        FrescoHelper.loadImage(activity_checkBind_Ihead, Uri.parse(ImageUrlLinkUtil.addWithUrl("http://cdn.example/" + "[1516244917735]1516244912556.jpg")));
    }
    private void requestUserInfo() {

        HttpParam map = new HttpParam();
        // With no logged-in user the map stays empty and the request is still posted without a
        // userId.
        if (UserUtil.getLoginedUser() != null)
            map.put("userId", UserUtil.getLoginedUserId());
        CheckCreatBindHttpInterface checkCreatBindHttpInterface = new CheckCreatBindHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only the error path gives the user feedback, through a short toast on this
                // activity.
                Toast.makeText(CheckBindActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(BaseResultBody baseResult, CheckCreatBind result, int id) {
            }
        };
        // The activity, the parameter map and the callback go together; results arrive in the
        // callback's onError or onResponse.
        HttpUtil.post(this, map, checkCreatBindHttpInterface);
    }
}
