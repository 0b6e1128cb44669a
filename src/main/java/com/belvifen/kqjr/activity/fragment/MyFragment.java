/*
 * Shows the user's account summary (total assets, pool balance, yesterday's income and red-packet
 * count) and sends taps on its rows and buttons to other screens. A refresh happens on resume, on
 * fragmentSelected and on pull-to-refresh, and each one goes through requestMyAssetsIfLogin. That
 * method either opens LoginActivity or posts the account-info request. A non-null response fills
 * the text views through updateView and stores userVO and the income and withdrawal figures, which
 * the click handlers later check or pass as Intent extras. Amounts arrive as integers in
 * hundredths; the code divides them by 100 and formats them to two decimals.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.appkefu.lib.interfaces.KFAPIs;
import com.appkefu.lib.interfaces.KFCallBack;
import com.belvifen.kqjr.activity.AssetDetailsActivity;
import com.belvifen.kqjr.activity.CheckBindActivity;
import com.belvifen.kqjr.activity.BindCardActivity;
import com.belvifen.kqjr.activity.CouponListTypeActivity;
import com.belvifen.kqjr.activity.EarningsDetailsActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MessageActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.MyInvestmentActivity;
import com.belvifen.kqjr.activity.MyPurseActivity;
import com.belvifen.kqjr.activity.PreRechargeActivity;
import com.belvifen.kqjr.activity.PreWithdrawlActivity;
import com.belvifen.kqjr.activity.TradeDetailActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar_white;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * Implements MainActivity.FragmentSelectedListener so that fragmentSelected can reload the account
 * data; requestMyAssetsIfLogin also casts the host activity to MainActivity, so the fragment must
 * be hosted there.
 */
public class MyFragment extends AbsFragment implements MainActivity.FragmentSelectedListener {

    @BindView(R.id.textView_total_assets)
    TextView textViewTotalAssets;
    @BindView(R.id.textView_total_income)
    TextView textViewTotalIncome;
    @BindView(R.id.withdrawl)
    Button withdrawl;
    @BindView(R.id.recharge)
    Button recharge;
    @BindView(R.id.re_investment)
    AutoRelativeLayout reInvestment;
    @BindView(R.id.re_identification)
    AutoRelativeLayout reIdentification;
    @BindView(R.id.re_bankcard)
    AutoRelativeLayout reBankcard;
    @BindView(R.id.re_tradedetail)
    AutoRelativeLayout reTradedetail;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.re_coupon)
    AutoRelativeLayout reCoupon;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.zuorishouyi)
    TextView zuorishouyi;
    @BindView(R.id.more_set)
    AutoRelativeLayout moreSet;
    @BindView(R.id.mypurse)
    AutoRelativeLayout mypurse;
    @BindView(R.id.titleBar)
    CommonTitleBar_white titleBar;
    @BindView(R.id.yesterday_earnings)
    AutoRelativeLayout yesterdayEarnings;
    @BindView(R.id.propertytotal)
    AutoRelativeLayout propertytotal;
    /**
     * Set only in updateView from a successful response, so it is null until then. Several click
     * handlers show the re-login toast while it is null, even for a logged-in user.
     */
    UserVOAndpPropetryVO.UserVOBean userVO;
    /**
     * Stays 0 until the first non-null response and is passed unchanged to PreWithdrawlActivity.
     */
    private int remainingWithdrawals;//从服务器得到的剩余提款额度
    /**
     * Holds the pool amount as received, in hundredths and not divided by 100, unlike the balance
     * text; for example 12345 is sent as canUseAmount while 123.45 is displayed.
     */
    private int yue;//从服务器得到的可用余额
    private String phone;
    /**
     * These three income strings are already formatted to two decimals and stay null until a
     * response arrives; they are only read when the earnings row is tapped.
     */
    private String accumulatedIncome;
    private String todayIncome;
    private String yesterdayIncome;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_root2_my, container, false);
        // Binding must happen here, before onViewCreated, because initView and initListener
        // dereference the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Blanks the figures before each reload so old values are not shown while the request is
        // outstanding. On first display initView therefore runs twice, once from onViewCreated and
        // once here.
        initView();
        requestMyAssetsIfLogin();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Listeners are attached once per created view, not on each resume.
        initListener();
    }

    private void initView() {
        zuorishouyi.setText("");
        textViewTotalAssets.setText("");
        textViewTotalIncome.setText("");
        tvCoupon.setText("");
    }

    private void initListener() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startKefuChart();//客服
            }
        });

        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message screen opens only for a logged-in user; otherwise a login prompt
                // toast is shown.
                if (UserUtil.isLogined()) {
                    startActivity(new Intent(getContext(), MessageActivity.class));
                } else {
                    Toast.makeText(getActivity(), "您未登录,请先登录", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Every row and both buttons share one LimitOnClickListener, whose onLimitClick tells them
        // apart by view id.
        mypurse.setOnClickListener(limitClickOnClickListener);
        withdrawl.setOnClickListener(limitClickOnClickListener);
        recharge.setOnClickListener(limitClickOnClickListener);
        reInvestment.setOnClickListener(limitClickOnClickListener);
        reIdentification.setOnClickListener(limitClickOnClickListener);
        reBankcard.setOnClickListener(limitClickOnClickListener);
        reTradedetail.setOnClickListener(limitClickOnClickListener);
        reCoupon.setOnClickListener(limitClickOnClickListener);
        yesterdayEarnings.setOnClickListener(limitClickOnClickListener);
        propertytotal.setOnClickListener(limitClickOnClickListener);
        moreSet.setOnClickListener(limitClickOnClickListener);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestMyAssetsIfLogin();
                // The spinner is hidden right after the request is issued, not when its callback
                // runs.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    LimitOnClickListener limitClickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            // Ids without a case fall through and do nothing.
            switch (v.getId()) {
                case R.id.yesterday_earnings:
                    // The extras are the formatted strings set in onResponse; before any response
                    // they are null.
                    Intent earningsIntent = new Intent(getContext(), EarningsDetailsActivity.class);
                    earningsIntent.putExtra("leijishouyui", accumulatedIncome);
                    earningsIntent.putExtra("dangrishouyi", todayIncome);
                    earningsIntent.putExtra("zuorishouyi", yesterdayIncome);
                    startActivity(earningsIntent);
                    break;
                //我的钱包
                case R.id.mypurse:
                    startActivity(new Intent(getContext(), MyPurseActivity.class));
                    break;

                //总资产
                case R.id.propertytotal:
                    startActivity(new Intent(getContext(), AssetDetailsActivity.class));
                    break;

                //提现
                case R.id.withdrawl:
                    // Withdrawal has no userVO check, so before a response both extras are 0.
                    Intent intent=new Intent(getContext(),PreWithdrawlActivity.class);
                    intent.putExtra("canUseAmount",yue);
                    intent.putExtra("remainingWithdrawals",remainingWithdrawals);
                    startActivity(intent);
                    break;

                //充值
                case R.id.recharge:
                    // Three outcomes. With no userVO, a re-login toast. With attestation 0,
                    // BindCardActivity. With any other attestation, PreRechargeActivity.
                    if (userVO == null) {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    } else if (userVO.getAttestation() == 0) {
                        if (userVO.getAttestation() == 0) {
                            startActivity(new Intent(getContext(), BindCardActivity.class));
                        }
                    } else {
                        Intent i = new Intent(getContext(), PreRechargeActivity.class);
                        // Only reached when attestation is non-zero, so the extra never carries 0
                        // here.
                        i.putExtra("attestation", userVO.getAttestation());//0为未绑卡
                        startActivity(i);
                    }

                    break;

                //我的投资
                case R.id.re_investment:
                    if (userVO != null) {
                        startActivity(new Intent(getContext(), MyInvestmentActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                //优惠券
                case R.id.re_coupon:
                    if (userVO != null) {
                        startActivity(new Intent(getContext(), CouponListTypeActivity.class));
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;

                //实名认证
                case R.id.re_identification:
                    if (userVO != null) {
                        // Any non-zero attestation opens CheckBindActivity instead.
                        if (userVO.getAttestation() == 0) {//为0的时候是没有绑卡
                            startActivity(new Intent(getContext(), BindCardActivity.class));
                        } else {
                            startActivity(new Intent(getContext(), CheckBindActivity.class));
                        }
                    } else {
                        Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                    }
                    break;


                //提现记录
                case R.id.re_bankcard:
                // Opens the same TradeDetailActivity as re_tradedetail, but only once userVO is
                // set.
                if (userVO != null) {
                    startActivity(new Intent(getContext(), TradeDetailActivity.class));
                } else {
                    Toast.makeText(getActivity(), "登录信息有误,请退出后重新登陆!", Toast.LENGTH_SHORT).show();
                }
                break;

                //交易明细
                case R.id.re_tradedetail:
                    // Unlike re_bankcard, this row does not require userVO.
                    startActivity(new Intent(getContext(), TradeDetailActivity.class));
                    break;

                //更多设置
                case R.id.more_set:
                    startActivity(new Intent(getContext(), MoreActivity.class));
                    break;
            }
        }
    };


    /**
     * 打开客服聊天
     */
    private void startKefuChart() {
        // Opens the support chat and passes the callback below; most of its hooks only log.
        KFAPIs.startChat(getActivity(), "shunxinkefu", "客服小秘书", null,false,
                0, null, null,false, false,new KFCallBack() {
            //右上角按钮的点击效果设置
            @Override
            public Boolean useTopRightBtnDefaultAction() {
                // Returning true keeps the chat library's default top-right button behaviour.
                return true;
            }

            //右上角按钮的点击响应
            @Override
            public void OnChatActivityTopRightButtonClicked() {
                Log.d("KFMainActivity", "右上角回调接口调用");
                Toast.makeText(getActivity(), "右上角回调接口调用", Toast.LENGTH_SHORT).show();
            }

            /**
             * 商品图片点击回调
             * @param imageViewURL 商品图片的URL
             */
            @Override
            public void  OnECGoodsImageViewClicked(String imageViewURL){
                Log.d("KFMainActivity","OnECGoodsImageViewClicked");
            }

            /**
             * 商品标题点击回调
             * @param titleDetailString 商品的标题
             */
            @Override
            public void OnECGoodsTitleDetailClicked(String titleDetailString){
                Log.d("KFMainActivity","OnECGoodsIntroductionClicked");
            }

            /**
             * 商品价格点击回调
             * @param priceString 商品的价格
             */
            @Override
            public void OnECGoodsPriceClicked(String priceString){
                Log.d("KFMainActivity","OnECGoodsPriceClicked");
            }

            /**
             * 商品信息点击回调
             * @param callbackId 回调ID
             */
            @Override
            public void OnEcGoodsInfoClicked(String callbackId){
            }
            /**
             * 隐藏faqBtn,为false时FaqBtn可见，否则不可见
             */
            @Override
            public Boolean userSelfFaqAction(){
                return false;
            }

            /**
             * FAQ按钮点击回调
             */
            @Override
            public void OnFaqButtonClicked(){
                Log.d("KFMainActivity","OnFaqButtonClicked");
            }
        });
    }


    @Override
    public void fragmentSelected() {
        // Reloads the account data whenever the host reports this fragment as selected.
        requestMyAssetsIfLogin();

    }

    public void requestMyAssetsIfLogin() {
        // Login opens only when the user is logged out and MainActivity's index is 3. A logged-out
        // user on any other index still gets requestMyAssetsApi, sent without userId and
        // access_token.
        if (!UserUtil.isLogined() && ((MainActivity) getActivity()).getIndex() == 3) {
            getActivity().startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            requestMyAssetsApi();
        }

    }


    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // Credentials are added only when a logged-in user exists; otherwise the parameter map is
        // posted empty.
        if (UserUtil.getLoginedUser()!=null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // getActivity is null once the fragment is detached, so the toast is skipped then.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // DecimalFormat "0.00" keeps a leading zero and two decimals: 5 hundredths gives
                // 0.05 and 12345 gives 123.45.
                DecimalFormat df = new DecimalFormat("0.00");
                // A null result leaves the figures and the userVO from earlier responses
                // untouched.
                if (result != null) {
                    // updateView runs first, so userVO is set before the extra fields are read; a
                    // null propertyVO or userVO throws before the later fields change.
                    updateView(result);
                    yue = result.getPropertyVO().getPoolAmount();
                    // Accumulated profit is stored for the earnings screen only and is not
                    // displayed here.
                    accumulatedIncome = df.format(result.getPropertyVO().getAccumulationProfit() /100.0);//累计收益
                    todayIncome = df.format(result.getTodayIncome()/100.0);//当日四舍五入
                    yesterdayIncome = df.format(result.getYesterDayIncome()/100.0);//昨日四舍五入
                    remainingWithdrawals=result.getUserVO().getRemainingWithdrawals();
                }
            }
        };
        HttpUtil.post(getActivity(), map, accountinfo);
    }

    /**
     * Expects result to carry non-null user and property objects; it sets userVO, which the click
     * handlers test.
     */
    private void updateView(UserVOAndpPropetryVO result) {
        userVO = result.getUserVO();
        DecimalFormat df =new DecimalFormat("0.00");
        String totalAssets = df.format(result.getPropertyVO().getTotalAmount()/100.0);//得到的总资产
        textViewTotalAssets.setText(totalAssets);
        // The pool amount is shown in textViewTotalIncome, and the same value is kept unscaled in
        // yue.
        String balance = df.format(result.getPropertyVO().getPoolAmount()/100.0);//账户余额
        textViewTotalIncome.setText(balance);
        // Concatenating with an empty string turns the count into text. Passing an int to setText
        // would instead be read as a string resource id.
        tvCoupon.setText("" + result.getRedPacketNum());//红包数量
        String yesterdayAmount = df.format(result.getYesterDayIncome()/100.0);//昨日四舍五入
        zuorishouyi.setText(yesterdayAmount);
    }

}
