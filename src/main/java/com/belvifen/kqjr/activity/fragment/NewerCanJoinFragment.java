/*
 * Lists products of type "1" in a SuperRecyclerView backed by NewerZoneProductAdapter.
 * onViewCreated sets up the refresh listener and the adapter, then issues the first request;
 * pull-to-refresh issues it again. A response replaces the adapter's items. An error empties the
 * list and shows a network toast when the fragment is still attached.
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
import com.belvifen.kqjr.adapter.NewerZoneProductAdapter;
import com.belvifen.kqjr.bean.ProductListBean;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterface;
import com.belvifen.kqjr.utils.ResultCheckUtil;

import okhttp3.Call;

public class NewerCanJoinFragment extends AbsFragment {


    @BindView(R.id.sp_recyclernewerzone1)
    SuperRecyclerView spRecyclernewerzone1;
    NewerZoneProductAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newerzone_canjoin_fragment, container, false);
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener reads the adapter field, which initAdapter sets on the next line,
        // before any refresh can fire.
        initView();
        initAdapter();
        // Requested after initAdapter because both callbacks dereference adapter.
        requestProductList();
    }

    private void initAdapter() {
        adapter = new NewerZoneProductAdapter(getContext());
        spRecyclernewerzone1.setAdapter(adapter);
        spRecyclernewerzone1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initView() {
        spRecyclernewerzone1.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestProductList();
                // Refreshing stops and the list redraws as soon as the request is issued; the new
                // items appear when onResponse calls notifyDataSetChanged again.
                spRecyclernewerzone1.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void requestProductList() {

        ProductListHttpInterface productInterface = new ProductListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the list is emptied rather than keeping stale products.
                adapter.clear();
                adapter.notifyDataSetChanged();

                // getContext is null once the user has left the fragment.
                if (getContext() != null)
                    Toast.makeText(getContext(),"网络状态不好，请检查网络",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductListBean result, int id) {

                // Any exception while applying the result, such as a null result, is printed and the
                // server's message shown; the list keeps its previous items.
                try{
                    adapter.setList_items(result.getProductVOs());
                    adapter.notifyDataSetChanged();}
                catch (Exception e){
                    e.printStackTrace();
                    if (getContext() != null)
                        ResultCheckUtil.check(getContext(), baseResult);
                }
            }
        };

        HttpParam params = new HttpParam();//type：产品类型，1：新手标
        params.put("type", "1");
        // Passes the activity and the type parameter; the callback decides what happens with the
        // result.
        HttpUtil.post(getActivity(),
                params,
                productInterface);

    }

}
