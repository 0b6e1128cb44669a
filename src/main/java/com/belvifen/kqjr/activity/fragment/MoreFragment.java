/*
 * Shows a list of banner items in a SuperRecyclerView inside a SwipeRefreshLayout, and offers
 * actions for chat, phone calls, app-market comments and login. onCreateView inflates and binds
 * the views, then onViewCreated registers with EventBus, wires pull-to-refresh, builds the adapter
 * and fires the first banner request, in that order, so the adapter exists before any banner
 * callback touches it. Each request goes through HttpUtil.post with an HttpParam map and a typed
 * callback. User-scoped requests add userId and access_token only when a user is logged in.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.adapter.MoreFragmentAdapter;
import com.belvifen.kqjr.bean.Home;
import com.belvifen.kqjr.bean.More;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.HomeHttpInterface;
import com.belvifen.kqjr.http.httpinterface.MorePageHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreFragment extends AbsFragment implements MainActivity.FragmentSelectedListener,View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView; null until that has run.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sp_recycler1)
    SuperRecyclerView spRecycler1;
    /**
     * Created in initAdapter; the banner callbacks dereference it, so requestBanner must not run
     * before initAdapter.
     */
    MoreFragmentAdapter adapter;


    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            switch (v.getId())
            {

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View childView = inflater.inflate(R.layout.fragment_root3_more, container, false);
        ButterKnife.bind(this,childView);
        return childView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, which this pairing avoids when the view is recreated.
        EventBus.getDefault().register(this);
        initListener();
        initAdapter();
        requestBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registered with the view in onViewCreated, so it goes with the view.
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        adapter = new MoreFragmentAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));

    }
    /**
     * Posts an empty HttpParam with a HomeHttpInterface callback: success replaces the adapter's
     * items with the banner list, an error empties the list, and a null result keeps the old items
     * but shows a toast.
     */
    private void requestBanner() {
        HttpParam map = new HttpParam();
        HomeHttpInterface home = new HomeHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Clearing before notifying makes a failed request show an empty list rather than
                // stale banners.
                adapter.clear();
                adapter.notifyDataSetChanged();
                Toast.makeText(getActivity(),"连接错误",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, Home result, int id) {
                // A null result leaves whatever items are already shown.
                if(result!=null){
                    adapter.setList_items(result.getBannerVOs());
                    adapter.notifyDataSetChanged();
                }else {
                    Toast.makeText(getActivity(),"连接错误",Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpUtil.post(getActivity(),map,home);
    }
    private void resetView() {

    }

    /**
     * Without a logged-in user the map stays empty and the request is still posted.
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
        HttpUtil.post(getActivity(), map, accountinfo);
    }

    private void updateInfo(UserVOAndpPropetryVO info) {
    }

    private void initListener() {
        // Pull-to-refresh reruns the banner request.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBanner();
                // The spinner is stopped as soon as requestBanner returns, not in the response
                // callbacks.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void initView() {

    }

    /**
     * Inflates popupwindow_lianxikefu and routes its three buttons to this fragment's onClick,
     * where the zaixiankefu and kefurexian ids are handled.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_lianxikefu, null);

        Button zaixiankefu = (Button) view.findViewById(R.id.zaixiankefu);
        Button kefurexian = (Button) view.findViewById(R.id.kefurexian);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        zaixiankefu.setOnClickListener(this);
        kefurexian.setOnClickListener(this);
        cancel.setOnClickListener(this);
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_root3_more, null);


    }

    private void jumpToComment() {
        try {
            // 跳转应用市场APP进行评论
            String mAddress = "market://details?id=" + getContext().getPackageName();
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(mAddress));
            startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A logged-out user is sent to LoginActivity; a logged-in one gets a fresh user-info request
     * instead.
     */
    private void userIsLogined() {
        if (!UserUtil.isLogined()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            requestUserInfo();
        }
    }

    /**
     * Invoked through MainActivity.FragmentSelectedListener, so user info is requested each time
     * this fragment is reported as selected, in addition to the request in onResume.
     */
    @Override
    public void fragmentSelected() {
        requestUserInfo();
    }

    /**
     * Sends userId and access_token when logged in; the result reaches updateNewMessageCount only
     * when ResultCheckUtil.check accepts baseResult, and the error callback takes no action.
     */
    public void requestData() {
        MorePageHttpInterface morePageHttpInterface = new MorePageHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, More result, int id) {
                if (ResultCheckUtil.check(getActivity(), baseResult)) {
                    updateNewMessageCount(result);
                }
            }


        };
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        HttpUtil.post(getActivity(), map, morePageHttpInterface);
    }


    private void updateNewMessageCount(More more) {
    }

    /**
     * Delivered only while registered, that is between onViewCreated and onDestroyView.
     */
    @Subscribe
    public void onEvent(UserExitLoginEvent event) {

    }


    /**
     * Handles the buttons wired in showPopupWindow; any id without a case falls through the switch
     * with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.zaixiankefu:
                startKefuChart();
                break;
            case R.id.kefurexian:
                // ACTION_CALL dials without user confirmation and needs the CALL_PHONE permission;
                // startActivity throws SecurityException when it is not granted.
                Intent callIntent = new Intent();
                callIntent.setAction(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + "4000000000"));
                startActivity(callIntent);
                break;
        }
    }
    private void startKefuChart()
    {

        // Opens the KFAPIs chat screen for the given workgroup and title; the KFCallBack supplies
        // the handlers for the chat screen's buttons and goods items.
        KFAPIs.startChat(getActivity(), "YOUR_KEFU_WORKGROUP", "客服小秘书", null, false,0,null,null, false,false,new KFCallBack(){

            @Override
            public Boolean useTopRightBtnDefaultAction() {
                return true;
            }

            @Override
            public void OnChatActivityTopRightButtonClicked() {
                Log.d("KFMainActivity", "右上角回调接口调用");
                Toast.makeText(getActivity(), "右上角回调接口调用", Toast.LENGTH_SHORT).show();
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
                return false;
            }

            @Override
            public void OnFaqButtonClicked() {
                Log.d("KFMainActivity", "OnFaqButtonClicked");
            }

        });
    }

    /**
     * Runs every time the fragment returns to the foreground, so coming back from LoginActivity
     * triggers a new user-info request.
     */
    @Override
    public void onResume() {
        super.onResume();
        resetView();
        requestUserInfo();
    }
}
