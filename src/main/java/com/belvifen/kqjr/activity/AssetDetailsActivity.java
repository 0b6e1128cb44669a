/*
 * Screen showing the logged-in user's total assets, wallet balance and accumulated profit.
 * onCreate binds the three text views and the title bar's left button, then requestAssets posts
 * the user's id and asset token through HttpUtil. The response callback converts each amount to
 * yuan and writes it into those views.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * Total assets, wallet balance and accumulated profit, in yuan.
 */
public class AssetDetailsActivity extends BaseActivity {

    private TextView total;
    private TextView pool;
    private TextView profit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_details);
        ((CommonTitleBar) findViewById(R.id.titleBar)).setLeftBtnOnclickListener(this);
        total = (TextView) findViewById(R.id.asset_total);
        pool = (TextView) findViewById(R.id.asset_pool);
        profit = (TextView) findViewById(R.id.asset_profit);
        requestAssets();
    }

    private void requestAssets() {
        HttpParam map = new HttpParam();
        // With no logged-in user, the request goes out without userId or access_token.
        if (UserUtil.getLoginedUser() != null) {
            map.put("userId", UserUtil.getLoginedUserId());
            map.put("access_token", UserUtil.getLoginedAssetsToken());
        }
        HttpUtil.post(this, map, new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // Amounts are in fen.
                if (result != null) {
                    // Always shows two decimals: 123456 fen / 100.0 gives 1234.56, and 5 fen gives
                    // 0.05.
                    DecimalFormat df = new DecimalFormat("0.00");
                    total.setText(df.format(result.getPropertyVO().getTotalAmount() / 100.0));
                    pool.setText(df.format(result.getPropertyVO().getPoolAmount() / 100.0));
                    profit.setText(df.format(result.getPropertyVO().getAccumulationProfit() / 100.0));
                }
            }
        });
    }

    /**
     * Registered in onCreate as the title bar's left-button listener; it closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
