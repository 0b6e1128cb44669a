/*
 * Coupon picker for a product. onCreate sets up a ListView backed by an ArrayAdapter of display
 * strings, then requests the user's coupons for the product id in the starting intent. showList
 * builds one line per coupon in list order, so a row's position indexes straight into
 * userRedPacketVOs. returnRedPacket sends the tapped coupon back as the activity result.
 */
package com.belvifen.kqjr.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CouponList;
import com.belvifen.kqjr.bean.valueobject.RedPacket;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RedpacketListInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择红包
 * Started for a result by ProductInputAmountActivity with "productId". A tap on a row returns
 * respacketId, couponname, jiaxi, respacketType (1 红包, 2 加息券) and hongbaojine (fen).
 */
public class CouponsActivity extends BaseActivity {

    private ListView listView;
    private ArrayAdapter<String> adapter;
    /**
     * Starts empty so showList and row taps work before a reply arrives, or if none does. It is
     * replaced only by a non-null list from the server.
     */
    private List<RedPacket.UserRedPacketVOsBean> userRedPacketVOs = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.coupons_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                returnRedPacket(userRedPacketVOs.get(position));
            }
        });
        requestRedpacketList();
    }

    private void requestRedpacketList() {
        HttpParam map = new HttpParam();
        map.put("userId", UserUtil.getLoginedUserId());
        map.put("productId", getIntent().getStringExtra("productId"));
        RedpacketListInterface redpacketListInterface = new RedpacketListInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, RedPacket result, int id) {
                // A failed or empty reply keeps the previous list, but showList still runs so the
                // empty marker can appear.
                if (result != null && result.getUserRedPacketVOs() != null) {
                    userRedPacketVOs = result.getUserRedPacketVOs();
                }
                showList();
            }
        };
        HttpUtil.post(this, map, redpacketListInterface);
    }

    private void showList() {
        DecimalFormat df = new DecimalFormat("0.00");
        adapter.clear();
        // Rows are added in list order, and onItemClick relies on that order to map a position
        // back to its coupon.
        for (RedPacket.UserRedPacketVOsBean bean : userRedPacketVOs) {
            CouponList.UserRedPacketVOsBean.ContentBean.RedPacketVOBean vo = bean.getRedPacketVO();
            // Kind 20 shows its rate as a percentage, so a rate of 0.015 gives "+1.50%". Other
            // kinds show their fen amount in yuan, so 500 becomes "5.00元".
            if (vo.getType() == 20) {
                adapter.add(vo.getName() + "  +" + df.format(vo.getRate() * 100) + "%");
            } else {
                adapter.add(vo.getName() + "  " + df.format(vo.getAmount() / 100.0) + "元");
            }
        }
        adapter.notifyDataSetChanged();
        // The empty marker is visible only when no coupon is listed.
        findViewById(R.id.coupons_empty).setVisibility(userRedPacketVOs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void returnRedPacket(RedPacket.UserRedPacketVOsBean bean) {
        CouponList.UserRedPacketVOsBean.ContentBean.RedPacketVOBean vo = bean.getRedPacketVO();
        // type 20 is a 加息券 (rate added to the product's rate); the others take off an amount
        boolean jiaxiquan = vo.getType() == 20;
        Intent data = new Intent();
        data.putExtra("respacketId", bean.getId());
        data.putExtra("couponname", vo.getName());
        // Each extra gets a neutral value for the other kind: a 加息券 sends amount 0, and any other
        // coupon sends rate 0 and respacketType 1.
        data.putExtra("jiaxi", jiaxiquan ? vo.getRate() : 0d);
        data.putExtra("respacketType", jiaxiquan ? 2 : 1);
        data.putExtra("hongbaojine", jiaxiquan ? 0 : vo.getAmount());
        // RESULT_OK with these extras goes back to the activity that started this one for a
        // result.
        setResult(RESULT_OK, data);
        finish();
    }
}
