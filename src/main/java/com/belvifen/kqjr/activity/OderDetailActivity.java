/*
 * Shows the details of one order. The order passed in the launching intent supplies an id. When a
 * user is logged in, that id, the user id and the access token are posted to fetch an OrderDetail,
 * and the order nested in it fills the text views. onCreate must bind the views before initView
 * blanks them, and must read the intent before requestData uses the order id. Request errors are
 * ignored, so the screen keeps whatever initView left.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.OrderDetail;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.OrderFormVO;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.OderDetailHttpInterface;
import com.belvifen.kqjr.utils.InfoSetHelper;
import com.belvifen.kqjr.utils.ProductUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import okhttp3.Call;

public class OderDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.textView_product_name)
    TextView textViewproductname;
    @BindView(R.id.textView_purchase_amount)
    TextView textViewpurchaseamount;
    @BindView(R.id.imageView_bankcard)
    ImageView imageViewBankcard;
    @BindView(R.id.textView_title_bankcard)
    TextView textViewtitlebankcard;
    @BindView(R.id.textView_trading_state)
    TextView textViewtradingstate;
    @BindView(R.id.textView_0rder_number)
    TextView textViewOrderNumber;
    @BindView(R.id.textView_title_order_details_purchase_time)
    TextView textViewTitleOrderDetailsPurchaseTime;


    /**
     * Order read from the intent. Only its id is used here, as the key for the detail request, and
     * it stays null until initIntentData runs.
     */
    OrderFormVO item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        // Binding must follow setContentView, because the bound fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        initView();
        initIntentData();
        // Without a login nothing is requested, and the text views keep the empty text set by
        // initView.
        if (UserUtil.isLogined()) {
            requestData();
        }

    }

    private void initIntentData() {
        item = getIntentJsonObject(OrderFormVO.class);
    }

    private void requestData() {
        HttpParam map = new HttpParam();
        map.put("orderFormId", item.getId());
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        OderDetailHttpInterface oderDetailHttpInterface = new OderDetailHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderDetail result, int id) {
                // The parsed OrderDetail goes straight to updateView. No status check is made on
                // baseResult first.
                updateView(result);
            }
        };
        HttpUtil.post(this, map, oderDetailHttpInterface);
    }

    /**
     * Fills the views from the order nested in the response, not from the intent's item. With no
     * nested order nothing changes, and a missing product leaves the name blank. The bank card
     * image is never set here.
     */
    private void updateView(OrderDetail detail) {

        OrderFormVO result = detail.getOrderFormVO();
        if (null != result) {
            ProductVO productVO = result.getProductVO();
            if (productVO != null) {
                InfoSetHelper.setText(textViewproductname, productVO.getName());
            }
            InfoSetHelper.setText(textViewpurchaseamount, ProductUtil.displayAmount(result.getOrderAmount()));
            InfoSetHelper.setText(textViewOrderNumber, result.getSerialNum());
            InfoSetHelper.setText(textViewtitlebankcard, result.getBankName());
            // The order's update time is what the purchase time field shows.
            InfoSetHelper.setText(textViewTitleOrderDetailsPurchaseTime, result.getUpdateTime());
            InfoSetHelper.setText(textViewtradingstate, result.getStatusText());
        }
    }

    private void initView() {
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Blanks the four text views that updateView may fill later. The order number and purchase
        // time keep whatever text the layout gives them.
        InfoSetHelper.setText(textViewproductname, "");
        InfoSetHelper.setText(textViewpurchaseamount, "");
        InfoSetHelper.setText(textViewtitlebankcard, "");
        InfoSetHelper.setText(textViewtradingstate, "");
    }


}
