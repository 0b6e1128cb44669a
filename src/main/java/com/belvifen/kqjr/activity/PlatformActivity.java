/*
 * Shows a list of platform images from a banner request, held in a PlatformFragmentAdapter and
 * reloaded by pulling the SwipeRefreshLayout. Account info is requested on every resume. The
 * activity is also the click listener for the buttons of the popupwindow_lianxikefu layout: one
 * starts a KFAPIs chat, another calls a fixed number. When fragmentSelected is called, a user who
 * is not logged in is sent to LoginActivity.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.PlatformFragmentAdapter;
import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.bean.Platform;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MorePageHttpInterface;
import com.belvifen.kqjr.http.httpinterface.PlatformHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements MainActivity.FragmentSelectedListener, whose fragmentSelected runs the login check,
 * and View.OnClickListener for the contact layout's buttons.
 */
public class PlatformActivity extends BaseActivity implements MainActivity.FragmentSelectedListener, View.OnClickListener {


    @BindView(R.id.sp_recycler1)
    SuperRecyclerView spRecycler1;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initAdapter. The banner callbacks replace or clear its items.
     */
    PlatformFragmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_root_platform);
        ButterKnife.bind(this);
        initListener();
        // The adapter must exist before requestBanner, because the request's callbacks write into
        // it.
        initAdapter();
        requestBanner();

    }

    private void initAdapter() {
        adapter = new PlatformFragmentAdapter(this);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Posts an empty parameter map. On error the list is emptied and a toast shown. A null result
     * keeps the old items and shows the same toast.
     */
    private void requestBanner() {
        HttpParam map = new HttpParam();
        PlatformHttpInterface platformHttpInterface = new PlatformHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(PlatformActivity.this, "连接错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Platform result, int id) {
                if (result != null) {
                    // Replaces the adapter's items with the returned image-type list, and
                    // notifyDataSetChanged makes the recycler redraw them.
                    adapter.setList_items(result.getBasicImageTypeVOs());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(PlatformActivity.this, "连接错误", Toast.LENGTH_SHORT).show();
                }

            }
        };
        HttpUtil.post(this, map, platformHttpInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreate, so account info is requested on the first show and each
        // time the screen returns to the front.
        resetView();
        requestUserInfo();
    }

    private void resetView() {
    }

    /**
     * Without a logged-in user the request goes out with no user id or token.
     */
    private void requestUserInfo() {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }

        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
            }

        };
        HttpUtil.post(this, map, accountinfo);

    }

    private void updateInfo(UserVOAndpPropetryVO info) {

    }

    private void initListener() {
        titlebar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBanner();
                // The spinner is stopped right after the request is posted, not in the request's
                // callbacks.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId()) {
            }
        }
    };

    private void initView() {

    }



    private void showPopupWindow() {
        View contentView = LayoutInflater.from(PlatformActivity.this).inflate(
                R.layout.popupwindow_lianxikefu, null);
        Button zaixiankefu = (Button) contentView
                .findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) contentView.findViewById(R.id.kefurexian);
        Button cancel = (Button) contentView.findViewById(R.id.cancel);
        zaixiankefu.setOnClickListener(this);
        kefurexian.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View more = LayoutInflater.from(PlatformActivity.this).inflate(R.layout.fragment_root3_more, null);

    }

    /**
     * Opens this app's page in a store app through a market URI with ACTION_VIEW. Any exception,
     * such as no app handling the URI, is printed and otherwise ignored.
     */
    private void jumpToComment() {
        try {
            //获取应用市场Uri
            String mAddress = "market://details?id=" + getPackageName();
            android.content.Intent marketIntent = new android.content.Intent(
                    android.content.Intent.ACTION_VIEW);
            //设置Data
            marketIntent.setData(Uri.parse(mAddress));
            //跳转
            startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void onEvent(UserExitLoginEvent event) {

    }

    /**
     * Sends a user who is not logged in to LoginActivity, and otherwise refreshes the account
     * info.
     */
    private void userIsLogined() {
        if (!UserUtil.isLogined()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            requestUserInfo();
        }

    }

    @Override
    public void fragmentSelected() {
        userIsLogined();
    }

    /**
     * Adds the user id and token only when a user is logged in. The response reaches
     * updateNewMessageCount only after ResultCheckUtil accepts the envelope.
     */
    public void requestData() {
        MorePageHttpInterface morePageHttpInterface = new MorePageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, More result, int id) {
                if (ResultCheckUtil.check(PlatformActivity.this, baseResult)) {
                    updateNewMessageCount(result);
                }
            }
        };

        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }


        HttpUtil.post(this, map, morePageHttpInterface);

    }

    private void updateNewMessageCount(More more) {

    }


    /**
     * Matches the contact layout's button ids. The cancel button is registered here too but
     * matches no case, so it does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                Intent callIntent = new Intent();
                // ACTION_CALL places the call directly rather than opening the dialer, and Android
                // requires the CALL_PHONE permission for it.
                callIntent.setAction(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:4000000000"));
                startActivity(callIntent);
                break;
        }
    }

    /**
     * Starts the KFAPIs chat with a fixed work group and title. The callback returns true from
     * useTopRightBtnDefaultAction and false from userSelfFaqAction. Its click hooks only log,
     * except the top-right one, which also shows a toast, and OnEcGoodsInfoClicked, which does
     * nothing.
     */
    private void startKefuChart() {

        KFAPIs.startChat(PlatformActivity.this, "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false, 0, null, null, false, false, new KFCallBack() {

            @Override
            public Boolean useTopRightBtnDefaultAction() {
                return true;
            }

            @Override
            public void OnChatActivityTopRightButtonClicked() {
                Log.d("KFMainActivity", "右上角回调接口调用");
                Toast.makeText(PlatformActivity.this, "右上角回调接口调用", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnECGoodsImageViewClicked(String imageViewURL) {
                Log.d("KFMainActivity", "OnECGoodsImageViewClicked");
            }

            @Override
            public void OnECGoodsTitleDetailClicked(String titleDetailString) {
                Log.d("KFMainActivity", "OnECGoodsIntroductionClicked");
            }

            @Override
            public void OnECGoodsPriceClicked(String priceString) {
                Log.d("KFMainActivity", "OnECGoodsPriceClicked");
            }

            @Override
            public void OnEcGoodsInfoClicked(String callbackId) {

            }

            @Override
            public Boolean userSelfFaqAction() {
                return false;// 是否允许用户自定义猜你想问FAQ,可在这里可以自定义猜你想问FAQ。
            }

            @Override
            public void OnFaqButtonClicked() {
                Log.d("KFMainActivity", "OnFaqButtonClicked");
            }
        });
    }


}
