/*
 * Shows a refreshable list of products: the layout is inflated and bound, an adapter is attached
 * to the recycler, and a POST with no parameters fetches the list. The reply replaces the
 * adapter's items. Pull-to-refresh sends the same request again. The refresh listener and both
 * network callbacks share the adapter field, so initAdapter must run before requestProductList or
 * any refresh, and onViewCreated calls them in that order.
 */
package com.belvifen.kqjr.activity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.belvifen.kqjr.adapter.ProductDoneAdapter;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductDoneListHttpInterface;

import okhttp3.Call;

/**
 * 已还款
 */

public class DoneFragment extends AbsFragment {
    /**
     * Assigned by DoneFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set
     * back to null on unbind.
     */
    @BindView(R.id.sp_recycler3)
    SuperRecyclerView spRecycler3;
    ProductDoneAdapter productAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.done_fragment,container,false);
        // Binding has to happen before the view is returned, because onViewCreated uses
        // spRecycler3 straight away.
        ButterKnife.bind(this,view);
        return  view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initAdapter();
        //网络联接+加载数据
        requestProductList();

    }
    private void initAdapter() {
        productAdapter = new ProductDoneAdapter(getContext());
        //adapter绑定
        spRecycler3.setAdapter(productAdapter);
        spRecycler3.setLayoutManager(new LinearLayoutManager(getContext()));  //设置列表显示形式
    }

    private void initView(View view) {
        spRecycler3.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right after the request is issued rather than when its
                // reply comes, and the current items are redrawn meanwhile.
                requestProductList();
                spRecycler3.setRefreshing(false);
                productAdapter.notifyDataSetChanged();
            }
        });
    }

    public void requestProductList() {
        ProductDoneListHttpInterface httpInterface = new ProductDoneListHttpInterface() {
            @Override
            public void onError(Call call, Exception e,int id) {
                // On failure the list is emptied rather than left showing old rows.
                productAdapter.clear();
                productAdapter.notifyDataSetChanged();
                // getContext is null once the user has left the fragment.
                if (getContext() != null)
                    Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(BaseResultBody baseResult, ProductListBean result, int id) {
                // Any exception while reading the reply, such as from a null result, is printed,
                // and the adapter keeps its previous items.
                try {
                    productAdapter.setList_items(result.getProductVOs());
                    productAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        HttpUtil.post(getActivity(), params, httpInterface);

    }
}
