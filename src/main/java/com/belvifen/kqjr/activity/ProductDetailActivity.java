/*
 * Shows one product's details from the JSON bean in the intent, offers a return calculator, and
 * allows buying only for type 1. onCreate parses the bean and fills the labels when it is present.
 * It then wires the calculator and buy button and adds InvestmentRecordFragment into a container.
 * When buy is tapped, a user who is not logged in goes to LoginActivity. A logged-in user goes to
 * ProductInputAmountActivity with the same bean serialized into the intent again.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.activity.fragment.InvestmentRecordFragment;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;
import com.belvifen.kqjr.widget.dialog.CalculatorDialog;

import java.text.DecimalFormat;

/**
 * 项目详情
 * Started by NewerZoneProductListAdapter with "type" (1 = on sale), "product_id" and the product
 * JSON. InvestmentRecordFragment reads "product_id" from this activity's intent.
 */
public class ProductDetailActivity extends BaseActivity {

    /**
     * Null when the intent carries no JSON; the labels then keep their layout defaults.
     */
    private ProductVO product;
    /**
     * 1 means on sale; the default when absent is 0.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        product = getIntentJsonObject(ProductVO.class);
        type = getIntent().getIntExtra("type", 0);

        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (product != null) {
            initView();
        }
        findViewById(R.id.product_detail_calculator).setOnClickListener(this);
        Button buy = (Button) findViewById(R.id.product_detail_buy);
        // Any type other than 1 disables the button, and onClick checks the type again as well.
        buy.setEnabled(type == 1);
        buy.setOnClickListener(this);

        // A new InvestmentRecordFragment is added each time onCreate runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.product_detail_container, new InvestmentRecordFragment())
                .commit();
    }

    /**
     * Rate is a fraction: 0.085 shows as "8.50%". A remainAmount of 123456 fen shows as
     * "1234.56元".
     */
    private void initView() {
        DecimalFormat df = new DecimalFormat("0.00");
        ((TextView) findViewById(R.id.product_detail_name)).setText(product.getName());
        ((TextView) findViewById(R.id.product_detail_rate)).setText(df.format(product.getRate() * 100) + "%");
        ((TextView) findViewById(R.id.product_detail_deadline)).setText(product.getDeadline() + "天");
        // remainAmount is in fen
        ((TextView) findViewById(R.id.product_detail_remain)).setText(df.format(product.getRemainAmount() / 100.0) + "元");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_detail_calculator:
                CalculatorDialog calculatorDialog = new CalculatorDialog();
                // The calculator gets the rate as the raw fraction and the deadline in days as a
                // string.
                calculatorDialog.setRate(product.getRate());
                calculatorDialog.setDay("" + product.getDeadline());
                calculatorDialog.show(getSupportFragmentManager(), CalculatorDialog.TAG);
                break;
            case R.id.product_detail_buy:
                // Ignores buy clicks unless the product is on sale.
                if (type != 1) {
                    break;
                }
                if (!UserUtil.isLogined()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    Intent intent = new Intent(this, ProductInputAmountActivity.class);
                    // Passes the bean on as JSON, so the next screen can read it with
                    // getIntentJsonObject.
                    startActivity(putJsonDataToIntent(product, intent));
                }
                break;
            default:
                break;
        }
    }
}
