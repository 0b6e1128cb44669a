/*
 * Takes a transfer-out amount in yuan, checks it against the available balance passed by the
 * launching intent, and posts it in fen for the logged-in user. Pressing the button runs
 * jiaoyanAndPost. That either shows a toast, reveals the yuebuzu label, or builds the fen string
 * and calls post. A successful reply reveals the zhuanchuchenggong label and reloads the balance
 * through resetKeZhuanChu, which overwrites poolAmount. Editing the amount hides both labels
 * again, so they describe only the latest attempt.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.PurseShouyi;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OutHttpInterface;
import com.belvifen.kqjr.http.httpinterface.PurseShouyiHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;

import okhttp3.Call;

public class OutActivity extends BaseActivity {

    @BindView(R.id.titleBar_mypurse)
    CommonTitleBar titleBarMypurse;
    @BindView(R.id.kezhuanchu)
    TextView kezhuanchu;
    @BindView(R.id.out)
    EditText out;
    @BindView(R.id.yuebuzu)
    TextView yuebuzu;
    @BindView(R.id.zhuanchuchenggong)
    TextView zhuanchuchenggong;
    @BindView(R.id.bt)
    Button bt;
    /**
     * Available balance in fen, read from the intent and renewed after each transfer. It is
     * divided by 100 for both display and the balance check.
     */
    private int poolAmount;
    /**
     * Trimmed text of the amount field, set on each button press and read by every conversion
     * branch in jiaoyanAndPost.
     */
    private String amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out);
        ButterKnife.bind(this);
        // poolAmount is read before initView so the figure shown is the intent's. initListener
        // must follow bind because it registers on the bound views.
        initPoolAmount();
        initListener();
        initView();
    }

    private void initPoolAmount() {
        // A missing extra gives 0, so any positive amount then reveals yuebuzu.
        poolAmount = getIntent().getIntExtra("poolAmount", 0);
    }

    private void initView() {
        yuebuzu.setVisibility(View.INVISIBLE);
        zhuanchuchenggong.setVisibility(View.INVISIBLE);
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: poolAmount 12345 is shown as 123.45.
        kezhuanchu.setText(df.format(poolAmount/ 100.0));
    }

    private void initListener() {
        titleBarMypurse.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutActivity.this.finish();
            }
        });
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jiaoyanAndPost();
            }
        });
        out.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides both result labels, so neither can describe an amount that has
                // since changed.
                yuebuzu.setVisibility(View.INVISIBLE);
                zhuanchuchenggong.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Validates the typed amount and builds the fen string by editing the text rather than by
     * arithmetic, which keeps the digits exact. The checks run in this order: empty text,
     * unparsable text, more than the balance, zero, then the number of decimals.
     */
    private void jiaoyanAndPost() {
        amount = out.getText().toString().trim();
        if (!TextUtils.isEmpty(amount)) {
            double yuan;
            try {
                yuan = Double.parseDouble(amount);
            } catch (NumberFormatException e) {
                // A lone "." is no amount.
                Toast.makeText(OutActivity.this, "请按正确规范输入转出金额", Toast.LENGTH_LONG).show();
                return;
            }
            // Example: poolAmount 5000 allows up to 50, and 50.01 reveals yuebuzu instead.
            if (yuan <= poolAmount / 100.0) {
                // Also catches forms such as "0.00" or "00", which parse to zero.
                if (yuan == 0) {
                    Toast.makeText(OutActivity.this, "转出金额不能为0元", Toast.LENGTH_LONG).show();
                } else {
                    // converts the yuan amount to fen (cents) before posting
                    if (amount.contains(".") && (amount.length() - amount.indexOf(".") - 1) <= 2) {
                        // Digits after the point are the length minus the point index minus one.
                        // For "12.5" that is 4 - 2 - 1 = 1.
                        if ((amount.length() - amount.indexOf(".") - 1) == 1) {
                            // One decimal: the point is removed and a zero appended, so "12.5"
                            // becomes "1250".
                            String money = amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".") + 1, amount.length()) + "0";
                            post(money);
                        } else if ((amount.length() - amount.indexOf(".") - 1) == 2) {
                            // Two decimals: only the point is removed, so "12.34" becomes "1234"
                            // and "0.05" becomes "005".
                            String money = amount.substring(0, amount.indexOf(".")) + amount.substring(amount.indexOf(".") + 1, amount.length());
                            post(money);
                        } else {
                            // No decimals after the point: "12." becomes "1200".
                            post(amount.substring(0, amount.indexOf(".")) + "00");
                        }
                    } else if (amount.contains(".") && (amount.length() - amount.indexOf(".") - 1) > 2) {
                        // More than two decimals, as in "1.234", is refused here even though the
                        // amount passed the balance check.
                        Toast.makeText(OutActivity.this, "请按正确规范输入转出金额", Toast.LENGTH_LONG).show();
                    } else {
                        // A whole amount without a point gets two zeros: "12" becomes "1200".
                        String money = amount + "00";
                        post(money);
                    }
                }
            } else {
                yuebuzu.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(OutActivity.this, "请输入转出金额", Toast.LENGTH_LONG).show();
        }
    }

    // result code 1 means success
    private void post(String money) {

        // Sends only the user id and the fen amount string.
        HttpParam map = new HttpParam();

        map.put("userId", UserUtil.getLoginedUserId());
        map.put("amount", money);

        OutHttpInterface outHttpInterface = new OutHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a short toast. The balance is not reloaded and no
                // label changes.
                Toast.makeText(OutActivity.this, "转出失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
                // The success label and the balance reload need three things: ResultCheckUtil
                // accepting the envelope, a non-null body, and code 1. Any other reply leaves the
                // screen unchanged.
                if (ResultCheckUtil.check(OutActivity.this, baseResult) && result != null && result.getCode() == 1) {
                    zhuanchuchenggong.setVisibility(View.VISIBLE);
                    resetKeZhuanChu();
                }
            }
        };
        HttpUtil.post(this, map, outHttpInterface);
    }

    /**
     * Reloads the available balance, keeps it for the next check and shows it with two decimals,
     * as initView does. Request errors leave the old figure on screen.
     */
    private void resetKeZhuanChu() {
        PurseShouyiHttpInterface purseShouyiHttpInterface = new PurseShouyiHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(BaseResultBody baseResult, PurseShouyi result, int id) {
                if (result != null) {
                    DecimalFormat df = new DecimalFormat("0.00");
                    // Storing the reloaded figure means the next button press is checked against
                    // the new balance, not the intent's.
                    poolAmount = result.getPropertyVO().getPoolAmount();
                    kezhuanchu.setText(df.format(result.getPropertyVO().getPoolAmount() / 100.0));
                }
            }
        };
        HttpParam params = new HttpParam();

        // Only the user id is sent to fetch the balance.
        params.put("userId", UserUtil.getLoginedUserId());
        HttpUtil.post(this, params, purseShouyiHttpInterface);


    }
}
