/*
 * Takes a withdrawal amount in yuan and checks it against the remaining count and the balance
 * passed in the intent. It then opens WebActivity with a URL carrying the amount in fen and the
 * user's phone. The phone comes from an account-info request started in onCreate, and withdraw
 * repeats that request while the phone is missing. mobile is the state shared between that
 * callback and the click handler. toFen converts the text to fen by string handling, without
 * floating point.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpAddress;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.SelectBankCardDialog;

import java.text.DecimalFormat;

import okhttp3.Call;

/**
 * 提现
 * Started by MyFragment with "canUseAmount" (fen) and "remainingWithdrawals". Takes an amount in
 * yuan and opens the withdrawal page in WebActivity with the amount in fen and the user's phone.
 */
public class PreWithdrawlActivity extends BaseActivity {

    /**
     * Available balance in fen; it defaults to 0 when the extra is absent, so any positive amount
     * then fails the balance check.
     */
    private int canUseAmount;
    /**
     * Defaults to 0 when the extra is missing, and 0 blocks every withdrawal.
     */
    private int remainingWithdrawals;
    /**
     * Null until requestPhone's response arrives with a non-null result; withdraw will not
     * continue while it is null.
     */
    private String mobile;
    private EditText amountEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prewithdrawl);
        canUseAmount = getIntent().getIntExtra("canUseAmount", 0);
        remainingWithdrawals = getIntent().getIntExtra("remainingWithdrawals", 0);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.prewithdrawl_can_use)).setText(new DecimalFormat("0.00").format(canUseAmount / 100.0));
        ((TextView) findViewById(R.id.prewithdrawl_remaining)).setText("" + remainingWithdrawals);
        amountEt = (EditText) findViewById(R.id.prewithdrawl_amount);
        findViewById(R.id.prewithdrawl_card).setOnClickListener(this);
        findViewById(R.id.prewithdrawl_ok).setOnClickListener(this);
        // Started early so the phone is usually known before the user taps confirm.
        requestPhone();
    }

    //获取手机号
    private void requestPhone() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            // Errors are ignored here: mobile stays null, and the next confirm asks again.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                // A null result leaves mobile unchanged.
                if (result != null) {
                    mobile = result.getUserVO().getPhone();
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prewithdrawl_card:
                // The dialog is only shown; nothing in this screen reads a choice back from it.
                new SelectBankCardDialog().show(getSupportFragmentManager(), "SelectBankCardDialog");
                break;
            case R.id.prewithdrawl_ok:
                withdraw();
                break;
            default:
                break;
        }
    }

    private void withdraw() {
        String amount = amountEt.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, R.string.f_withdrawl_input_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        // Null means the text has more than two decimal places.
        String money = toFen(amount);
        if (money == null) {
            Toast.makeText(this, R.string.f_withdrawl_wrong_format, Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, "12.5" becomes "1250", which parses to 1250 fen.
        long fen = Long.parseLong(money);
        // Checks run as count, then balance, then phone, and only the first one that fails is
        // reported.
        if (remainingWithdrawals <= 0) {
            Toast.makeText(this, R.string.f_withdrawl_no_times, Toast.LENGTH_SHORT).show();
        } else if (fen > canUseAmount) {
            Toast.makeText(this, R.string.f_withdrawl_not_enough, Toast.LENGTH_SHORT).show();
        } else if (mobile == null) {
            // The phone number has not come back yet (or its request failed): ask again.
            Toast.makeText(this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            requestPhone();
        } else {
            Intent intent = new Intent(this, WebActivity.class);
            // The fen amount is appended straight after the Withdrawal path, followed by the phone
            // as the mobile parameter.
            intent.putExtra("url", HttpAddress.BaseServer + HttpAddress.Withdrawal + fen + "&mobile=" + mobile);
            startActivity(intent);
            // Finishing here means leaving the web page goes back past this form.
            finish();
        }
    }

    /**
     * Yuan to fen by moving the point, as PreRechargeActivity does: "12" → "1200", "12.3" → "1230",
     * "12.34" → "1234". More than two decimals gives null.
     */
    private String toFen(String yuan) {
        int point = yuan.indexOf(".");
        if (point < 0) {
            // No point means whole yuan, so two zeros are appended: "7" becomes "700".
            return yuan + "00";
        }
        // Counts the characters after the first point; "12." has zero and gives "1200".
        int decimals = yuan.length() - point - 1;
        if (decimals > 2) {
            return null;
        }
        // Removes the point, then the next line pads to exactly two fractional digits.
        String digits = yuan.substring(0, point) + yuan.substring(point + 1);
        return decimals == 2 ? digits : decimals == 1 ? digits + "0" : digits + "00";
    }
}
