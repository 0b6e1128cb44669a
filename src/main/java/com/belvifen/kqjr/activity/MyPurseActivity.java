/*
 * Shows the user's wallet earnings. onCreate binds the layout's views, wires the title bar's back
 * button and the mypurse_out button, then posts the logged-in user's id to fetch earnings. The
 * response callback writes each amount into its TextView and caches the raw pool amount, which the
 * out button later forwards to OutActivity. Until a response arrives, or if the request fails,
 * that cached value stays 0.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class MyPurseActivity extends BaseActivity {

    /**
     * Each bound field is null until ButterKnife.bind runs in onCreate, so nothing may touch these
     * views before that call.
     */
    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.yesterday_shouyi)
    TextView yesterdayShouyi;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.nianlihualv)
    TextView nianlihualv;
    @BindView(R.id.leijishouyi)
    TextView leijishouyi;
    @BindView(R.id.jinyizhoushouyi)
    TextView jinyizhoushouyi;
    @BindView(R.id.jinyiyueshouyi)
    TextView jinyiyueshouyi;
    /**
     * Kept in the server's raw units, not divided by 100, so OutActivity receives the same integer
     * the response carried.
     */
    private int poolAmount;
    private int canUseAmount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks the views up inside it.
        // Listeners are attached after binding because they use the bound title bar.
        setContentView(R.layout.activity_mypurse);
        ButterKnife.bind(this);
        initListener();
        // The request runs last, so the listeners are already in place when the screen first
        // appears.
        requestShouyi();

    }

    private void requestShouyi() {
        PurseShouyiHttpInterface purseShouyiHttpInterface = new PurseShouyiHttpInterface() {

            // A failed request changes nothing: every TextView keeps its layout text and the
            // cached amounts stay 0.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                if (result != null) {
                    // 昨日收益的赋值
                    if (result.getYesterDayIncome() != 0) {
                        // The cast applies before the division, so this is float division: 1234
                        // shows as "12.34" instead of the integer 12. A zero income shows the
                        // placeholder text instead.
                        yesterdayShouyi.setText("" + (float) result.getYesterDayIncome() / 100);
                    } else {
                        yesterdayShouyi.setText("暂无收益");
                    }
                    //总额的赋值
                    totalmoney.setText("" + (float) result.getPropertyVO().getPoolAmount() / 100);
                    //年化利率的赋值
                    DecimalFormat df = new DecimalFormat("0.00");
                    // The rate is scaled by 100 and forced to two decimals, so 0.085 is shown as
                    // "8.50%".
                    nianlihualv.setText(df.format(result.getRate() * 100) + "%");
                    //累计收益的赋值
                    leijishouyi.setText("" + (float) result.getTotalIncome() / 100);
                    //近一周的赋值
                    jinyizhoushouyi.setText("" + (float) result.getSevenDayIncome() / 100);
                    //近一月的赋值
                    jinyiyueshouyi.setText("" + (float) result.getMonthIncome() / 100);
                    //保存资金池金额和可用金额
                    poolAmount = result.getPropertyVO().getPoolAmount();
                    canUseAmount = result.getPropertyVO().getCanUseAmount();
                }
            }


        };
        HttpParam params = new HttpParam();
        // The request carries only the logged-in user's id. The callback above runs when the post
        // completes.
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, params, purseShouyiHttpInterface);
    }

    private void initListener() {
        titleBarMypurse.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPurseActivity.this.finish();
            }
        });
        findViewById(R.id.mypurse_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cached raw pool amount as an int extra named "poolAmount". Before any
                // response this is 0.
                startActivity(new Intent(MyPurseActivity.this, OutActivity.class).putExtra("poolAmount", poolAmount));
            }
        });
    }
}
