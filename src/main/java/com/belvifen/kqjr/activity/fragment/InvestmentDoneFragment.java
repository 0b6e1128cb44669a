/*
 * Shows the logged-in user's orders with statuses 7, 8 and 9 as a paged list, with pull-to-refresh
 * and load-more through SpringView, and opens a chosen order's contract in a web page. Each list
 * request posts the user id, the status filter and the current page. Rows from every page build up
 * in content, skipping duplicates, and the adapter is rebound to the whole list after each
 * response. Opening a contract takes three steps in a fixed order. intentContract fetches the
 * urlId, YunGetToken requests a token from the contract service, and YHeTongGetToken, given the
 * parsed token, builds the view URL from urlId and the token and opens WebActivity.
 */
package com.belvifen.kqjr.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.android.baselibrary.dialog.ProgressDialog;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.adapter.InvestmentDoneFragmentAdapter;
import com.belvifen.kqjr.asynctask.HttpAsyncTask;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;
import com.belvifen.kqjr.bean.valueobject.OrderContract;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.command.InvestmentDone_GetToken;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.LoanAgreementHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.http.httpinterface.YunHttpCallBack;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class InvestmentDoneFragment extends AbsFragment implements MainActivity.FragmentSelectedListener, YunHttpCallBack {


    /**
     * The 1-based page most recently requested. The refresh, error and load-more paths move it up
     * or down.
     */
    private int page = 1;
    /**
     * The page count from the latest successful response. It stays 0 until one arrives, so
     * load-more before then takes the "all loaded" branch.
     */
    private int totalPages = 0;

    @BindView(R.id.SpringView)
    SpringView springView;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;

    InvestmentDoneFragmentAdapter adapter;
    String urlId;
    /**
     * Rows collected across all loaded pages. It is created once per fragment instance, so it
     * survives the view being recreated.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> content;
    String token;
    ProgressDialog dialog = new ProgressDialog();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.investmentdone_fragment, container, false);
        ButterKnife.bind(this, view);
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAdapter runs before requestProductList because the response and error callbacks
        // write into adapter.
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        initAdapter();
        requestProductList();
        initListener();
    }


    private void initListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The adapter holds content itself, so clearing it drops the rows held so far.
                adapter.clear();
                page = 1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // With totalPages 3 and page 1, page becomes 2 and that page is requested. Once
                // page reaches 3, the list is only rebound and the "all loaded" toast is shown.
                if (page < totalPages) {
                    page = page + 1;
                    requestProductList();
                    // The spinner is stopped as soon as the request is issued, not when its
                    // response arrives.
                    springView.onFinishFreshAndLoad();
                } else {
                    adapter.setList_items(content);
                    springView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void initAdapter() {
        adapter = new InvestmentDoneFragmentAdapter(getContext(),InvestmentDoneFragment.this);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void initView(View view) {

    }
    public void requestProductList() {
        OrderRecordListHttpInterface orderRecordInterface = new OrderRecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed further page keeps the rows loaded so far and is asked for again next
                // time; any other failure empties the list.
                springView.onFinishFreshAndLoad();
                // For example, a failed request for page 3 sets page back to 2, so the next
                // load-more asks for 3 again.
                if (InvestmentDoneFragment.this.page > 1) {
                    InvestmentDoneFragment.this.page--;
                } else {
                    adapter.clear();
                }
                adapter.notifyDataSetChanged();
                // getContext is null once the user has left the fragment.
                if (getContext() != null)
                    Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderRecord result, int id) {
                springView.onFinishFreshAndLoad();
                try {
                    // totalPages is refreshed from every response. New rows are appended in server
                    // order, and contains skips any row that equals one already held.
                    totalPages = result.getOrderFormVOs().getTotalPages();
                    for (int i = 0; i < result.getOrderFormVOs().getContent().size(); i++) {
                        if (!content.contains(result.getOrderFormVOs().getContent().get(i))) {
                            content.add(result.getOrderFormVOs().getContent().get(i));
                        }
                    }
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        // The status filter is sent as a single comma-separated string, and the page is sent as
        // text.
        params.put("status", "7,8,9");
        params.put("page",page+"");
        HttpUtil.post(getActivity(), params, orderRecordInterface);

    }

    @Override
    public void fragmentSelected() {
        // Each time the tab is selected, the list restarts from page 1. Both the adapter rows and
        // the collected content are emptied.
        adapter.clear();
        page = 1;
        requestProductList();
        content.clear();
    }
    /**
     * Looks up the contract for orderId. Only a result code of 1 stores urlId and goes on to fetch
     * a token; any other code ends the flow without a message.
     */
    public void intentContract(int orderId){
        LoanAgreementHttpInterface loanAgreementHttpInterface = new LoanAgreementHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() != null)
                    Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderContract result, int id) {
                try {
                    if (result.getCode() == 1) {
                        urlId = result.getUrlId();
                        YunGetToken();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("orderId", String.valueOf(orderId));
        HttpUtil.post(getActivity(), params, loanAgreementHttpInterface);

    }

    /**
     * 云合同获取Token
     */
    public void YunGetToken(){
        Map<String, String> map = new HashMap<>();
        // These credentials form the body of the token request.
        map.put("appId", "YOUR_APP_ID");
        map.put("appUserId", "YOUR_APP_USER_ID");
        map.put("password", "YOUR_PASSWORD");
        // The dialog is dismissed by YHeTongGetToken or onFailure.
        dialog.show(getActivity().getSupportFragmentManager().beginTransaction(), ProgressDialog.TAG);
        // The tag "getToken" is what onResponse matches to route the reply. This fragment receives
        // both the success and failure callbacks.
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/token/getToken", this,"getToken");
    }

    public void ShowToast(String tosatStr) {
        Toast.makeText(getActivity(), tosatStr, Toast.LENGTH_SHORT).show();
    }
    /**
     * Any failure of the token request closes the progress dialog and shows a network-fault toast.
     */
    @Override
    public void onFailure(String Tag, String json) {
        dialog.dismiss();
        ShowToast("网络出现故障");
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Replies with any other tag are ignored. The JSON is handed to HttpAsyncTask together
        // with an InvestmentDone_GetToken command built around this fragment.
        if (Tag.equals("getToken")){
            System.out.println("云合同获取Token");
            Log.e("云合同获取Token", "response received");
            InvestmentDone_GetToken investmentDone_GetToken = new InvestmentDone_GetToken(this);
            new HttpAsyncTask( json, getActivity(), investmentDone_GetToken).execute();
        }
    }
    /** 云合同回调*/
    public void YHeTongGetToken(HetongGetToken hetongGetToken){
        Log.e("云合同获取Token回调","......");
        // A refused request (no value) or a null token opens nothing.
        dialog.dismiss();
        if (hetongGetToken.getValue()!=null && hetongGetToken.getValue().getToken()!=null){
            token=hetongGetToken.getValue().getToken();
            // urlId comes from the last successful intentContract call. Both values are
            // concatenated into the query string as they are.
            String intent_url = "https://sdk.yunhetong.com/sdk/viewsopen/m/contract_view_m.html?contractId="+urlId+"&token="+token;
            Intent intent = new Intent(getContext(),WebActivity.class);
            intent.putExtra("url",intent_url);
            getContext().startActivity(intent);
        }
    }
}
