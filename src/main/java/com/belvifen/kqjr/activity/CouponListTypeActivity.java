/*
 * Coupon list screen filtered by kind and by status. Two rows of tappable text views map, through
 * the parallel arrays typeIds/types and statusIds/statuses, onto selectedType and selectedStatus.
 * onCreate and every tap run requestCouponList, which recolours both rows, posts the pair through
 * HttpUtil and, on a reply that still matches, lets showList install the adapter for the current
 * status. A reply whose kind or status no longer matches the selection is dropped.
 */
package com.belvifen.kqjr.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.CouponCanUseFragmentAdapter;
import com.belvifen.kqjr.adapter.CouponHasUsedFragmentAdapter;
import com.belvifen.kqjr.adapter.CouponOverTimeFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.CouponList;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.CouponListHttpInterface;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.CommonTitleBar;

import java.util.List;

import okhttp3.Call;

/**
 * 我的优惠券: a kind row (10 红包, 20 加息券, 30 现金券, 40) and a status row (1 可使用, 2 已使用,
 * 3 已过期); shows the coupons of that kind and status.
 */
public class CouponListTypeActivity extends BaseActivity {

    /**
     * Parallel to types: typeIds[i] is the view that selects types[i], so the two arrays must keep
     * the same order and length.
     */
    private final int[] typeIds = {R.id.coupon_type_10, R.id.coupon_type_20, R.id.coupon_type_30, R.id.coupon_type_40};
    private final int[] types = {10, 20, 30, 40};
    /**
     * Parallel to statuses in the same way as typeIds is to types.
     */
    private final int[] statusIds = {R.id.coupon_status_can_use, R.id.coupon_status_used, R.id.coupon_status_overtime};
    private final int[] statuses = {1, 2, 3};

    /**
     * The screen starts on kind 10 and status 1, the first item of each row, and showSelected
     * colours those first.
     */
    private int selectedType = 10;
    private int selectedStatus = 1;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_list_type);
        CommonTitleBar titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        for (int id : typeIds) {
            findViewById(id).setOnClickListener(this);
        }
        for (int id : statusIds) {
            findViewById(id).setOnClickListener(this);
        }
        recyclerView = (RecyclerView) findViewById(R.id.coupon_type_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestCouponList();
    }

    @Override
    public void onClick(View v) {
        // A click matches at most one of the two loops, so the other selection is kept. For
        // example, a tap on coupon_type_20 sets selectedType to 20 and leaves the status
        // unchanged.
        for (int i = 0; i < typeIds.length; i++) {
            if (v.getId() == typeIds[i]) {
                selectedType = types[i];
            }
        }
        for (int i = 0; i < statusIds.length; i++) {
            if (v.getId() == statusIds[i]) {
                selectedStatus = statuses[i];
            }
        }
        // A tap on the item that is already selected still sends a fresh request.
        requestCouponList();
    }

    private void showSelected() {
        // The selected item in each row is drawn in color_F02A3D and every other item in
        // color_333333.
        for (int i = 0; i < typeIds.length; i++) {
            ((TextView) findViewById(typeIds[i])).setTextColor(getResources().getColor(
                    types[i] == selectedType ? R.color.color_F02A3D : R.color.color_333333));
        }
        for (int i = 0; i < statusIds.length; i++) {
            ((TextView) findViewById(statusIds[i])).setTextColor(getResources().getColor(
                    statuses[i] == selectedStatus ? R.color.color_F02A3D : R.color.color_333333));
        }
    }

    private void requestCouponList() {
        showSelected();
        // the kind and status this request is for; a later tap may change the fields first
        final int requestType = selectedType;
        final int requestStatus = selectedStatus;
        HttpParam map = new HttpParam();
        map.put(CouponListHttpInterface.key_userId, UserUtil.getLoginedUserId());
        map.put(CouponListHttpInterface.type, "" + requestType);
        map.put(CouponListHttpInterface.status, "" + requestStatus);
        map.put("access_token", UserUtil.getLoginedAssetsToken());
        CouponListHttpInterface couponListHttpInterface = new CouponListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, CouponList result, int id) {
                // Example: a tap on kind 20 and then kind 30 before the first reply arrives. The
                // kind-20 reply sees selectedType 30 and is discarded, so only the kind-30 list is
                // shown.
                if (requestType != selectedType || requestStatus != selectedStatus
                        || result == null || result.getUserRedPacketVOs() == null) {
                    return;
                }
                showList(result.getUserRedPacketVOs().getContent());
            }
        };
        HttpUtil.post(this, map, couponListHttpInterface);
    }

    private void showList(List<CouponList.UserRedPacketVOsBean.ContentBean> content) {
        // Status 1 gets the can-use adapter, 2 the used adapter, and any other value the expired
        // adapter. Each adapter is also given the kind, and a new adapter replaces the previous
        // one on every reply.
        if (selectedStatus == 1) {
            CouponCanUseFragmentAdapter adapter = new CouponCanUseFragmentAdapter(this, selectedType);
            adapter.setList_items(content);
            recyclerView.setAdapter(adapter);
        } else if (selectedStatus == 2) {
            CouponHasUsedFragmentAdapter adapter = new CouponHasUsedFragmentAdapter(this, selectedType);
            adapter.setList_items(content);
            recyclerView.setAdapter(adapter);
        } else {
            CouponOverTimeFragmentAdapter adapter = new CouponOverTimeFragmentAdapter(this, selectedType);
            adapter.setList_items(content);
            recyclerView.setAdapter(adapter);
        }
    }
}
