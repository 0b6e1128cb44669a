/*
 * Lists the investment records for one product. The product id is read from the host activity's
 * intent and posted once the view is created. The adapter is attached to the list only when a
 * response arrives, and it is then filled with that response's page content. A touch listener
 * consumes every touch on the list, so the list does not handle taps or scrolling itself.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.belvifen.kqjr.adapter.InvestmentRecordFragmentAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.InvestmentInfoVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.RecordListHttpInterface;
import com.belvifen.kqjr.view.MyListview;

import okhttp3.Call;

public class InvestmentRecordFragment extends AbsFragment {


    @BindView(R.id.mylistview1)
    MyListview mylistview;

    InvestmentRecordFragmentAdapter adapter;
    private String product_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentrecord_fragment, container, false);
        ButterKnife.bind(this, view);
        // A missing "product_id" extra yields null, and that null is sent as the productId
        // parameter.
        product_id = getActivity().getIntent().getStringExtra("product_id");
        initAdapter();

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts here, after onCreateView has bound mylistview and built the adapter
        // that the callbacks use.
        requestList();
        ininListener();
    }

    private void ininListener() {
        mylistview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                }
                // Returning true for every event marks each touch as consumed, so the list's own
                // touch handling never runs; the empty switch changes nothing.
                return true;
            }
        });
    }

    private void initAdapter() {
        adapter = new InvestmentRecordFragmentAdapter(getActivity());

    }

    public void requestList() {
        RecordListHttpInterface recordListInterface = new RecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The adapter is cleared even if no response has yet attached it to the list.
                adapter.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, InvestmentInfoVO result, int id) {
                try{
                    // The adapter is attached on every successful response, and the new content
                    // replaces the previous items.
                    mylistview.setAdapter(adapter);
                    adapter.setList_items(result.getInvestmentPageVO().content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A response missing the page data is only printed, and the list keeps its
                    // previous state.
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("productId", product_id);
        HttpUtil.post(getActivity(), params, recordListInterface);
    }


}
