/*
 * Investment amount screen: it loads the user's wallet balance and the product's red packets,
 * shows the product terms, and recomputes expected income as the amount is typed. When the user
 * taps buy, it validates the amount and then either opens a payment dialog or offers a recharge.
 * The server sends money in fen (hundredths of a yuan), while the user types and sees whole yuan,
 * so values are multiplied or divided by 100 at each boundary. The coupon chosen in
 * CouponsActivity returns through onActivityResult into fields that the income calculation, order
 * and recharge requests all read. A separate contract path runs as a strict asynchronous chain:
 * requestBackContractData fills the contract fields, then token, template contract, add partner
 * and sign requests follow in turn, and requestStoreUser ends it. The YHeTong* methods each take a
 * parsed result and start the next request, with token and contractId_str carrying state between
 * steps.
 */
package com.belvifen.kqjr.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.baselibrary.dialog.ProgressDialog;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.asynctask.HttpAsyncTask;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.BackContractData;
import com.belvifen.kqjr.bean.valueobject.HeTongAddPartner;
import com.belvifen.kqjr.bean.valueobject.HeTongSignContract;
import com.belvifen.kqjr.bean.valueobject.HetongCreat;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.bean.valueobject.TestBeen;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.command.ProductInputAmount_AddPartner;
import com.belvifen.kqjr.command.ProductInputAmount_GetToken;
import com.belvifen.kqjr.command.ProductInputAmount_SignContract;
import com.belvifen.kqjr.command.ProductInputAmount_TemplateContract;
import com.belvifen.kqjr.common.LimitOnClickListener;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BackContractDataHttpInterface;
import com.belvifen.kqjr.http.httpinterface.BuyHttpInterface;
import com.belvifen.kqjr.http.httpinterface.RedpacketListInterface;
import com.belvifen.kqjr.http.httpinterface.StoreUserHttpInterface;
import com.belvifen.kqjr.http.httpinterface.YunHttpCallBack;
import com.belvifen.kqjr.utils.IncomeCalculateUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.PayMoneyDialog;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 输入项目金额
 */
public class ProductInputAmountActivity extends BaseActivity implements YunHttpCallBack {

    @BindView(R.id.deadline)
    TextView deadline;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.editText_amount)
    EditText editTextAmount;
    @BindView(R.id.textView_income)
    TextView textViewIncome;
    @BindView(R.id.button_buy)
    Button buttonBuy;
    @BindView(R.id.coupon_name)
    TextView couponName;
    /**
     * Id string of the coupon chosen in CouponsActivity; it stays null until one is picked, and is
     * sent as userRedPacketIds with both the order and the recharge.
     */
    private String respacketId;

    ProductVO product_item;
    /**
     * Starts as an empty list and is replaced by the server list; initData shows only its size, so
     * an empty list reads as "0个红包可用" and only null reads as "暂无红包".
     */
    List<RedPacket.UserRedPacketVOsBean> userRedPacketVOs = new ArrayList<>();

    PayMoneyDialog payMoneyDialog;
    String profit;
    @BindView(R.id.qianbaoyue)
    TextView qianbaoyue;
    @BindView(R.id.tvpt)
    TextView tvpt;
    @BindView(R.id.layout_can_use_discount)
    AutoRelativeLayout layoutCanUseDiscount;
    private String phone;
    private int index;
    /**
     * 云合同
     */
    ProgressDialog dialog = new ProgressDialog();
    /**
     * Contract template values, copied from requestBackContractData's response; token is set by
     * the token step, orderForm by a successful requestOrder, and contractId_str by
     * requestAddpartner.
     */
    String token, startDay, endDay, phoneNumber, lenderName, debtorName, documentsNumber, lenderNameTwo, phoneNumberTwo, lenderMoney, lenderDeadLine, apr, refundMoney, DefContractNo, interestMoney, orderForm, contractId_str;
    private String name;

    /**
     * Minimum purchase in whole yuan, found by integer division of the fen value, so 10050 fen
     * becomes 100.
     */
    private int minQuotaYuan;
    /**
     * Wallet balance in fen, used to compute the recharge shortfall.
     */
    private int poolAmount;
    /**
     * Same balance in yuan; it stays null until the assets request answers, and onClick uses that
     * null to know the balance is not loaded yet.
     */
    private Double poolAmountYuan;
    /**
     * Extra rate added by a rate coupon; it is read only when respacketType is not 1, and
     * onActivityResult sets both fields together, so it is non-null whenever it is read.
     */
    private Double jiaxi;
    /**
     * 1 for a red packet (the default, meaning no rate boost), 2 for a rate coupon, per the extra
     * read in onActivityResult.
     */
    private int respacketType = 1;
    private int requestCode;
    /**
     * Red packet value in fen; it is subtracted from the fen order amount to get the shortfall.
     */
    private int redPacketAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_input_amount);
        ButterKnife.bind(this);
        // Fired first so the balance can arrive while the rest of setup runs; its callback writes
        // to views already bound by ButterKnife on the previous line.
        requestMyAssetsApi();
        // Must be read before requestRedpacketList, which puts product_item.getId() into its
        // request.
        product_item = getIntentJsonObject(ProductVO.class);

        // initData runs from this request's callbacks, on success or on error, so the product
        // name, rate and hint appear only after the red packet request finishes.
        requestRedpacketList();

        initView();
        initListener();
    }

    /**
     * 获取用户资产
     */
    private void requestMyAssetsApi() {
        HttpParam map = new HttpParam();
        // Without a logged-in user the request goes out with no userId or token.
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
                if (result != null) {
                    // Stores the phone number that judge puts into the recharge URL.
                    phone = result.getUserVO().getPhone();
                    updateView(result);
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    private void updateView(UserVOAndpPropetryVO result) {
        //更新用户资产
        DecimalFormat df = new DecimalFormat("0.00");

        poolAmount = result.getPropertyVO().getPoolAmount();
        // The cast to double keeps the cents: 12345 fen gives 123.45.
        poolAmountYuan = (double) result.getPropertyVO().getPoolAmount() / 100;
        // With "0.00" the text shows exactly two decimals, for example "123.45)".
        qianbaoyue.setText(df.format(poolAmountYuan) + ")");
    }

    /**
     * 获取红包列表
     */
    private void requestRedpacketList() {
        HttpParam map = new HttpParam();
        RedpacketListInterface red = new RedpacketListInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The product is shown without the red packets.
                initIntentData();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacket result, int id) {
                // The list is replaced before initData runs, so the count shown matches this
                // response.
                userRedPacketVOs = result.getUserRedPacketVOs();
                initIntentData();
            }
        };
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("productId", "" + product_item.getId());
        HttpUtil.post(this, map, red);
    }


    private void initIntentData() {
        if (product_item != null) {
            initData(product_item);
        }
    }

    private void initData(ProductVO product_item) {
        productName.setText(product_item.getName());
        DecimalFormat df = new DecimalFormat("0.00");
        // The rate is a fraction, shown as a percentage: 0.085 becomes "8.50%".
        rate.setText("预计年化率 " + df.format(product_item.getRate() * 100) + "%");
        deadline.setText("投资期限 " + product_item.getDeadline() + " 天");
        minQuotaYuan = product_item.getMinQuota() / 100;
        // The hint shows whichever is smaller, the per-user maximum or the stock left, divided by
        // 100 into whole yuan. For example, min 10000, max 5000000 and remain 300000 give
        // "100元起购,最多可购买3000元".
        if (product_item.getMaxQuota() < product_item.getRemainAmount()) {
            editTextAmount.setHint(product_item.getMinQuota() / 100 + "元起购,最多可购买" + product_item.getMaxQuota() / 100 + "元");
        } else {
            editTextAmount.setHint(product_item.getMinQuota() / 100 + "元起购,最多可购买" + product_item.getRemainAmount() / 100 + "元");
        }
        if (userRedPacketVOs != null) {
            couponName.setText(userRedPacketVOs.size() + "个红包可用");
        }else {
            couponName.setText("暂无红包");
        }

    }

    private void initListener() {
        /**
         * editvi焦点改变时隐藏提示语
         */
        editTextAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the tip while the amount field has focus; the layout listener below also
                // toggles the same view, and whichever runs last decides.
                if (hasFocus) {
                    tvpt.setVisibility(View.GONE);
                } else {
                    tvpt.setVisibility(View.VISIBLE);
                }
            }
        });
        /**
         * 判断键盘是否弹出 以及键盘弹出效果
         */
        editTextAmount.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Runs on every layout pass, which includes the keyboard opening or closing.
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();

                // The root height minus the bottom of the visible frame is the space the keyboard
                // covers; it is 0 or less when the keyboard is closed.
                int heightDifference = screenHeight - r.bottom;
                Log.d("Keyboard Size", "Size: " + heightDifference);
                showAViewOverKeyBoard(heightDifference);
            }
        });
        commonTitleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        commonTitleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductInputAmountActivity.this, XianeActivity.class));
            }
        });
        // Both clicks go through the LimitOnClickListener field, which its initializer sets while
        // the activity is built, so it already exists here.
        buttonBuy.setOnClickListener(clickOnClickListener);
        couponName.setOnClickListener(clickOnClickListener);
        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //输入监听
                calculateIncome();
            }
        });


    }


    /**
     * Writes the expected income for the typed amount. The rate used is the product rate plus the
     * platform bonus, plus jiaxi only when a rate coupon (respacketType not 1) is chosen. For
     * interestModeType 1 the term is the product's fixed deadline in days; otherwise it is the
     * whole days until the end date from getDayCount. IncomeCalculateUtil.calculate gets all three
     * as strings, and "元" is appended to its result.
     */
    public void calculateIncome() {
        double dayCount = getDayCount();
        if (product_item.getInterestModeType() == 1) {
            if (respacketType == 1) {
                textViewIncome.setText(IncomeCalculateUtil.calculate(editTextAmount.getText().toString(), "" + (product_item.getRate() +  product_item.getPlatformAddRate()), "" + (product_item.getDeadline())) + "元");
            } else {
                textViewIncome.setText(IncomeCalculateUtil.calculate(editTextAmount.getText().toString(), "" + (product_item.getRate() +  product_item.getPlatformAddRate() + jiaxi), "" + (product_item.getDeadline())) + "元");
            }
        } else {
            if (respacketType == 1) {
                textViewIncome.setText(IncomeCalculateUtil.calculate(editTextAmount.getText().toString(), "" + (product_item.getRate() +  product_item.getPlatformAddRate() ), "" + (int) dayCount) + "元");
            } else {
                textViewIncome.setText(IncomeCalculateUtil.calculate(editTextAmount.getText().toString(), "" + (product_item.getRate() +  product_item.getPlatformAddRate() + jiaxi), "" + (int) dayCount) + "元");
            }
        }
    }

    /**
     * Counts whole days from this time tomorrow until local midnight of the product's end date.
     * The millisecond difference is divided as a long before widening to double, so any partial
     * day is dropped. For example, at 10:00 on day D with end date D+5, tomorrow is D+1 10:00, the
     * gap is 3 days 14 hours, and the result is 3.
     */
    public double getDayCount() {
        Date date1 = new Date(System.currentTimeMillis());
        Calendar calendar1 = new GregorianCalendar();
        calendar1.setTime(date1);
        calendar1.add(Calendar.DATE, 1);
        Date date2 = calendar1.getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse(product_item.getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(date2);
        cal2.setTime(date);
        long l = cal2.getTimeInMillis() - cal1.getTimeInMillis();
        // The divisor is 86,400,000 ms; long division truncates toward zero, so a past end date
        // gives a negative count.
        double days = l / (1000 * 60 * 60 * 24);
        return days;
    }

    private void showAViewOverKeyBoard(int heightDifference) {
        // A positive height difference means the keyboard is open, so the tip is hidden to keep it
        // out from under the keyboard.
        if (heightDifference > 0) {
            tvpt.setVisibility(View.GONE);
        } else {
            tvpt.setVisibility(View.VISIBLE);
        }
    }


    private void initView() {
    }


    /**
     * Every click from the buy button and the coupon label comes through onLimitClick and is
     * passed on to onClick below.
     */
    LimitOnClickListener clickOnClickListener = new LimitOnClickListener() {
        @Override
        public void onLimitClick(View v) {
            ProductInputAmountActivity.this.onClick(v);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: empty input, step multiple, minimum, balance loaded, balance
            // plus red packet, login, then per-user max and remaining stock. Only the first
            // failing check shows its message.
            case R.id.button_buy:
            /**
             * 点击我要买 先判断是否为起投步长的倍数，再判断是否低于起投金额，再判断钱包余额是否足够，最后判断是否超过最大购买金额及剩余金额
             */
                String amount = editTextAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "请输入买入的具体金额", Toast.LENGTH_SHORT).show();
                } else {
                    // The step is whole yuan from integer division of fen; a step of 10000 fen
                    // gives 100, so an input of 250 fails because 250 % 100 = 50.
                    int stepQuota = product_item.getStepQuota() / 100;//分转元
                    // _amount is the order in fen (1000 yuan becomes 100000); amountYuan keeps the
                    // typed yuan value for the step check.
                    long _amount = Long.parseLong(amount) * 100;
                    long amountYuan = Long.parseLong(amount);
                    if (amountYuan % stepQuota != 0) {//起投步长的倍数
                        Toast.makeText(this, "请输入起投金额" + stepQuota + "的倍数金额", Toast.LENGTH_SHORT).show();
                    } else {
                        // Compared in fen: with minQuotaYuan 100, any input below 100 yuan opens
                        // the minimum dialog.
                        if (minQuotaYuan * 100 > _amount) {
                            showAlertDialog();
                        } else if (poolAmountYuan == null) {
                            // The wallet balance has not come back yet (or its request failed): ask again.
                            Toast.makeText(this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
                            requestMyAssetsApi();
                        } else {
                            double importtext = Double.parseDouble(amount);
                            // Compares the typed yuan with the wallet yuan plus the red packet in
                            // whole yuan (integer fen / 100). For example, with 1000 typed, a
                            // wallet of 30000 fen and a red packet of 5000 fen, 1000 > 300 + 50,
                            // so the recharge dialog opens with money = 100000 - 5000 - 30000 =
                            // 65000 fen.
                            if (importtext > (poolAmountYuan + redPacketAmount / 100)) {
                                long money = _amount - redPacketAmount - poolAmount;
                                showAlertDialogbuy(_amount, money);
                            } else {
                                if (UserUtil.isLogined() && product_item != null && !amount.equals("")) {
                                    // Both limits are in fen and fall back to 0 if they don't
                                    // parse, in which case any positive amount fails them.
                                    long maxQuota = getMaxQuota();
                                    long remainAmount = getRemainAmount();
                                    if (_amount > maxQuota) {
                                        Toast.makeText(this, getResources().getString(R.string.can_morethan_maxquota), Toast.LENGTH_SHORT).show();
                                    } else if (_amount > remainAmount) {
                                        Toast.makeText(this, getResources().getString(R.string.can_morethan_remain_amount), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // profit is the on-screen text, including the trailing
                                        // "元", as last set by calculateIncome.
                                        profit = textViewIncome.getText().toString();
                                        // The dialog gets the order in fen and the red packet
                                        // amount in fen as a string.
                                        payMoneyDialog = new PayMoneyDialog(this, _amount, profit, String.valueOf(redPacketAmount));
                                        payMoneyDialog.setCancelable(true);
                                        payMoneyDialog.show(getSupportFragmentManager(), "pro");
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.coupon_name:
                // onActivityResult does not check this code; any returned Intent is treated as a
                // coupon choice.
                requestCode = 0;
                Intent intent = new Intent(this, CouponsActivity.class);
                intent.putExtra("productId", "" + product_item.getId());
                startActivityForResult(intent, requestCode);
                break;
            default:
                break;
        }
    }

    /**
     * Asks whether to recharge. On confirm, PreRechargeActivity gets the full order in fen as
     * "amount", the shortfall in fen as "orderAmount", the product id, the chosen red packet id,
     * and from = 2. Cancel just closes the dialog.
     */
    private void showAlertDialogbuy(final long _amount, final long money) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示:"); //标题
        builder.setMessage("钱包余额不足,无法购买,是否前去充值!?"); //内容
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(ProductInputAmountActivity.this, PreRechargeActivity.class);
                intent.putExtra("productid", "" + product_item.getId());
                intent.putExtra("from", 2);
                intent.putExtra("amount", "" + _amount);
                intent.putExtra("respacketId", respacketId);
                intent.putExtra("orderAmount", "" + money);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Builds a recharge URL with the shortfall in fen as amount and the full order in fen as
     * orderAmount, plus the phone, product and red packet ids. On devices whose Build.BRAND is
     * exactly "vivo" (case-sensitive) it opens in an outside app through ACTION_VIEW; on all
     * others it opens in WebActivity.
     */
    private void judge(final long _amount) {
        String brand = Build.BRAND;
        // Same shortfall formula as in onClick: order minus red packet minus wallet, all in fen.
        long money = _amount - redPacketAmount - poolAmount;

        String url = "https://api.finance-app.example//api/recharge?interfaceType=3&amount=" + money
                + "&mobile=" + phone + "&productId=" + product_item.getId() + "&orderAmount=" + _amount
                + "&userRedPacketIds=" + respacketId;
        if (brand.equals("vivo")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);

        } else {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

    }

    /**
     * Information dialog only; its single button just closes it, leaving the typed amount for the
     * user to correct.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示:"); //标题
        builder.setMessage("不能小于最小投资金额" + minQuotaYuan + "元"); //内容
        builder.setNegativeButton("确定", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 获取到选择的红包
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before onResume when returning from CouponsActivity, so the calculateIncome call in
        // onResume picks up the new jiaxi and respacketType. A null Intent, such as after backing
        // out, keeps the previous choice.
        if (data != null) {
            respacketId = data.getStringExtra("respacketId");
            name = data.getStringExtra("couponname");
            couponName.setText(name + " (已选)");
            // If an extra is missing, the defaults apply: 0 extra rate, type 1 (red packet), and a
            // 0 fen red packet.
            jiaxi = data.getDoubleExtra("jiaxi", 0d);
            respacketType = data.getIntExtra("respacketType", 1);//1红包2加息券
            redPacketAmount = data.getIntExtra("hongbaojine",0);
        }
    }

    /**
     * Turns the remaining stock (fen) into a long through its string form; if it does not parse, 0
     * is returned.
     */
    private long getRemainAmount() {
        long result = 0;
        try {
            result = Long.parseLong("" + product_item.getRemainAmount());
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Same conversion for the per-user maximum in fen, also returning 0 if it does not parse.
     */
    private long getMaxQuota() {
        long result = 0;
        try {
            result = Long.parseLong("" + product_item.getMaxQuota());
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * 打开借款服务协议页面
     */
    public void IntentXieYi() {
        // Opens the borrowing service agreement page inside the app's own WebActivity.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://static.finance-app.example//agreement/borrow.html");
        startActivity(intent);
    }

    public void CToast() {
        Toast.makeText(this, "请勾选借款服务协议", Toast.LENGTH_SHORT).show();
    }


    /**
     * 订购接口
     */
    public void requestOrder(long _amount) {
        // Errors are only printed. On success, a result that passes ResultCheckUtil stores the
        // order id in orderForm, which requestBackContractData and the contract steps use as their
        // order and contract number, then opens DingGouOverActivity and closes this screen.
        BuyHttpInterface buy = new BuyHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("失败原因:" + e.getMessage());
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                System.out.println("购买标成功" + result.getMsg() + result.getCode());
                if (ResultCheckUtil.check(ProductInputAmountActivity.this, baseResult)) {
                    orderForm = result.getOrderForm();
                    Toast.makeText(ProductInputAmountActivity.this, "订购成功", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ProductInputAmountActivity.this, DingGouOverActivity.class));
                    finish();
                }
            }
        };
        HttpParam map = new HttpParam();
        // The amount is sent in fen, and respacketId may be null if no coupon was chosen.
        map.put("amount", "" + _amount);
        Log.e("Amount:", "" + _amount);
        map.put("productId", "" + product_item.getId());
        map.put("userId", UserUtil.getLoginedUser().getUserId());
        map.put("channel", "20170802165251bbb48b5c6c2e49ca");
        map.put("userRedPacketIds", respacketId);
        System.out.println("userRedPacketIds" + respacketId);
        HttpUtil.post(this, map, buy);
    }

    /**
     * 得到合同模板编号
     */
    private void requestBackContractData() {
        // Starts the contract chain and needs orderForm from a successful order. On a checked
        // response it copies every template value into the fields and then asks for a token; on
        // error the chain stops.
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("orderFormId", orderForm);
        BackContractDataHttpInterface backContract = new BackContractDataHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, BackContractData result, int id) {
                if (ResultCheckUtil.check(ProductInputAmountActivity.this, baseResult)) {
                    DefContractNo = "" + result.getContractId().getTempletId();
                    phoneNumberTwo = result.getContractId().getPhoneNumberTwo();
                    lenderNameTwo = result.getContractId().getLenderNameTwo();
                    lenderMoney = result.getContractId().getLenderMoney();
                    lenderDeadLine = result.getContractId().getLenderDeadLine();
                    apr = result.getContractId().getApr();
                    startDay = result.getContractId().getStartDay();
                    endDay = result.getContractId().getEndDay();
                    refundMoney = result.getContractId().getRefundMoney();
                    interestMoney = result.getContractId().getInterestMoney();

                    phoneNumber = result.getContractId().getPhoneNumber();
                    lenderName = result.getContractId().getLenderName();
                    debtorName = result.getContractId().getDebtorName();
                    documentsNumber = result.getContractId().getDocumentsNumber();
                    requestGetToken();
                }

            }
        };
        HttpUtil.post(this, map, backContract);
    }

    private void requestGetToken() {
        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("appUserId", "YOUR_APP_USER_ID");
        map.put("password", "YOUR_PASSWORD");
        // The progress dialog stays up through all later steps until YHeTongSignContract dismisses
        // it.
        dialog.show(getSupportFragmentManager().beginTransaction(), ProgressDialog.TAG);
        // The answer arrives in onResponse(String, String) tagged "getToken", because this
        // activity is the YunHttpCallBack passed here.
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/token/getToken", this, "getToken");
    }

    /**
     * Fills a fixed template: title and defContractNo are both the order id. Each ${...}
     * placeholder gets its field from requestBackContractData, and the token from the token step
     * goes in the query string.
     */
    private void requestTemplateContract() {
        Log.e("云合同生成合同接口", "....");
        Map<String, String> map = new HashMap<>();
        map.put("title", orderForm);
        map.put("defContractNo", orderForm);
        map.put("templateId", "TEM1000585");
        map.put("useCer", "0");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("${DefContractNo}", DefContractNo);
        jsonObject.put("${PhoneNumber}", phoneNumber);
        jsonObject.put("${LenderName}", lenderName);
        jsonObject.put("${DebtorName}", debtorName);
        jsonObject.put("${DocumentsNumber}", documentsNumber);
        jsonObject.put("${PhoneNumberTwo}", phoneNumberTwo);
        jsonObject.put("${LenderNameTwo}", lenderNameTwo);
        jsonObject.put("${LenderMoney}", lenderMoney);
        jsonObject.put("${LenderDeadLine}", lenderDeadLine);
        // Drops the last character of apr, so "12.0%" becomes "12.0"; apr must be non-null and at
        // least one character long.
        String aprValue = apr.substring(0, apr.length() - 1);
        jsonObject.put("${APR}", aprValue);
        jsonObject.put("${StartDay}", startDay);
        jsonObject.put("${EndDay}", endDay);
        jsonObject.put("${RefundMoney}", refundMoney);
        jsonObject.put("${InterestMoney}", interestMoney);
        map.put("param", jsonObject.toJSONString());
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/contract/templateContract?token=" + token, this, "templateContract");
    }

    /**
     * Adds one signing partner whose seal goes where the keyword "盖章处" appears in the contract.
     * The id is kept in contractId_str because the add-partner and sign callbacks only get status
     * objects and still need it.
     */
    private void requestAddpartner(String contractId) {
        Map<String, String> map = new HashMap<>();
        contractId_str = contractId;
        map.put("contractId", contractId_str);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appUserId", "YOUR_APP_USER_ID");
        jsonObject.put("keyWord", "盖章处");
        jsonObject.put("multLoc", "1");
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(jsonObject);
        map.put("partners", jsonArray.toString());
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/contract/addPartner?token=" + token, this, "addPartner");
    }

    /**
     * The signer list holds a single app user id, the same one added as the partner above.
     */
    private void requestSignContract(String contractId) {
        Map<String, String> map = new HashMap<>();
        map.put("contractId", contractId);
        JSONArray jsonArray = new JSONArray();
        jsonArray.add("YOUR_APP_USER_ID");
        map.put("signer", jsonArray.toString());
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/contract/signContract?token=" + token, this, "signContract");
    }

    /**
     * Records the signed contract id as "url" against the order; a non-null reply opens
     * DingGouOverActivity and closes this screen, and errors are ignored.
     */
    private void requestStoreUser(String contractId) {
        HttpParam map = new HttpParam();
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
        }
        map.put("orderFormId", orderForm);
        map.put("url", contractId);
        StoreUserHttpInterface storeUserHttpInterface = new StoreUserHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, TestBeen result, int id) {
                if (result != null) {
                    startActivity(new Intent(ProductInputAmountActivity.this, DingGouOverActivity.class));
                    finish();
                }
            }
        };
        HttpUtil.post(this, map, storeUserHttpInterface);
    }
    @Override
    protected void onResume() {
        // Runs again each time the screen returns, for example from recharge or coupon selection,
        // so the balance and income reflect any change.
        super.onResume();
        requestMyAssetsApi();
        calculateIncome();
    }

    @Override
    public void onFailure(String Tag, String json) {

    }

    @Override
    public void onResponse(String Tag, String json) {
        if (Tag.equals("getToken")) {
            System.out.println("云合同获取Token");
            Log.e("云合同获取Token", "......");
            ProductInputAmount_GetToken productInputAmount_GetToken = new ProductInputAmount_GetToken(this);
            new HttpAsyncTask(json, this, productInputAmount_GetToken).execute();
        } else if (Tag.equals("templateContract")) {
            Log.e("云合同生成合同", json);
            ProductInputAmount_TemplateContract productInputAmount_TemplateContract = new ProductInputAmount_TemplateContract(this);
            new HttpAsyncTask(json, this, productInputAmount_TemplateContract).execute();
        } else if (Tag.equals("addPartner")) {
            Log.e("云合同添加参与者", json);
            ProductInputAmount_AddPartner productInputAmount_AddPartner = new ProductInputAmount_AddPartner(this);
            new HttpAsyncTask(json, this, productInputAmount_AddPartner).execute();
        } else if (Tag.equals("signContract")) {
            Log.e("云合同自动签署", json);
            ProductInputAmount_SignContract productInputAmount_SignContract = new ProductInputAmount_SignContract(this);
            new HttpAsyncTask(json, this, productInputAmount_SignContract).execute();
        }
    }

    public void ShowToast(Context context, String tosatStr) {
        Toast.makeText(context, tosatStr, Toast.LENGTH_SHORT).show();
    }

    public void YHeTongGetToken(HetongGetToken hetongGetToken) {
        // Keeps an earlier token if this reply has none, and continues to the template step only
        // when a token exists.
        if (hetongGetToken.getValue().getToken() != null) {
            token = hetongGetToken.getValue().getToken();
        }
        Log.e("云合同获取Token回调", "......");
        if (token != null) {
            requestTemplateContract();
        }
    }


    public void YHeTongCreat(HetongCreat hetongCreat) {
        // The contract id from the creation reply drives the add-partner step.
        String contractId = hetongCreat.getValue().getContractId();
        requestAddpartner(contractId);
    }


    public void YHeTongAddPartner(HeTongAddPartner heTongAddPartner) {
        // Signing starts only when the sub-code is the string "200"; any other value ends the
        // chain there.
        if (heTongAddPartner.getSubCode().equals("200")) {
            requestSignContract(contractId_str);
        }
    }

    public void YHeTongSignContract(HeTongSignContract heTongSignContract) {
        // The dialog is dismissed before the code check, so it closes whether signing succeeded or
        // not; only "200" goes on to store the contract.
        dialog.dismiss();

        if (heTongSignContract.getSubCode().equals("200")) {
            requestStoreUser(contractId_str);
        }
    }
}
