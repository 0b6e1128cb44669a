/*
 * Shows the logged-in user's order records page by page and opens a loan contract in a web page.
 * requestProductList posts the user id, a fixed status list and the current page. Each reply is
 * merged into content without duplicates and handed to the adapter, while page and totalPages
 * drive pull-to-refresh and load-more. Selecting the fragment in MainActivity resets it to page
 * one and reloads. Viewing a contract is a chain of calls: intentContract stores urlId,
 * YunGetToken requests a token behind a progress dialog, and YHeTongGetToken joins urlId and the
 * token into the URL opened in WebActivity.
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
import com.belvifen.kqjr.adapter.HoldingFragmentAdapter;
import com.belvifen.kqjr.asynctask.HttpAsyncTask;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.HetongGetToken;
import com.belvifen.kqjr.bean.valueobject.OrderContract;
import com.belvifen.kqjr.bean.valueobject.OrderRecord;
import com.belvifen.kqjr.command.Holding_GetToken;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.LoanAgreementHttpInterface;
import com.belvifen.kqjr.http.httpinterface.OrderRecordListHttpInterface;
import com.belvifen.kqjr.http.httpinterface.YunHttpCallBack;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 待还款
 */

public class HoldingFragment extends AbsFragment implements MainActivity.FragmentSelectedListener,YunHttpCallBack {
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView springView;
    /**
     * The 1-based page to request next. Load-more raises it, and a failed load-more lowers it
     * again.
     */
    private int page = 1;
    /**
     * The page count from the last reply. It is 0 until a reply arrives, so a load-more before
     * then takes the "all loaded" branch.
     */
    private int totalPages = 0;

    HoldingFragmentAdapter adapter;
    /**
     * Collects the rows of every page fetched since the last reset, and is the list handed to the
     * adapter.
     */
    List<OrderRecord.OrderFormVOsBean.ContentBean> content;

    /**
     * Set from the contract reply in intentContract and read later in YHeTongGetToken to build the
     * contract URL.
     */
    String urlId;
    /**
     * Shown by YunGetToken and dismissed in onFailure or YHeTongGetToken.
     */
    ProgressDialog dialog = new ProgressDialog();
    String token;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.holding_fragment, container, false);
        ButterKnife.bind(this, view);
        // Created only when null, so rows kept in content survive the view being recreated.
        if (content == null) {
            content = new ArrayList<>();
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        initAdapter();

        // Must come after initAdapter, because both request callbacks use adapter.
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
                // Example: with totalPages 3, load-more at page 1 and at page 2 requests pages 2
                // and 3. At page 3 nothing is sent and the "all loaded" toast shows.
                if (page < totalPages) {
                    page++;
                    requestProductList();
                    springView.onFinishFreshAndLoad();
                } else {
                    // No request is made here; the adapter is just given content again.
                    adapter.setList_items(content);
                    springView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(), "已加载全部", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void initAdapter() {
        adapter = new HoldingFragmentAdapter(getContext(), this);
        //adapter绑定
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));  //设置列表显示形式

    }

    private void initView(View view) {


    }

    public void requestProductList() {
        OrderRecordListHttpInterface orderrecordInterface = new OrderRecordListHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed further page keeps the rows loaded so far and is asked for again next
                // time; any other failure empties the list.
                springView.onFinishFreshAndLoad();
                if (HoldingFragment.this.page > 1) {
                    HoldingFragment.this.page--;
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
                    // totalPages is updated from every reply, so later load-more checks use the
                    // count the server last sent.
                    totalPages = result.getOrderFormVOs().getTotalPages();
                    for (int i = 0; i < result.getOrderFormVOs().getContent().size(); i++) {
                        // Rows already in content, as judged by contains, are skipped, so fetching
                        // a page twice adds nothing.
                        if (!content.contains(result.getOrderFormVOs().getContent().get(i))) {
                            content.add(result.getOrderFormVOs().getContent().get(i));
                        }
                    }
                    adapter.setList_items(content);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply without order data: the server's message is shown.
                    if (getContext() != null)
                        ResultCheckUtil.check(getContext(), baseResult);
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("userId", UserUtil.getLoginedUserId());
        // status is sent as the fixed text "4,6", and page as a decimal string.
        params.put("status","4,6");
        params.put("page",""+page);
        HttpUtil.post(getActivity(), params, orderrecordInterface);

    }

    @Override
    public void fragmentSelected() {
        // Resets to the first page and reloads; content is emptied only after the request has been
        // issued.
        adapter.clear();
        page = 1;
        requestProductList();
        content.clear();
    }

    /**
     * 获取urlId并调用SDK查看合同
     */
    public void intentContract(int orderId) {

        LoanAgreementHttpInterface loanAgreementHttpInterface = new LoanAgreementHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getContext() != null)
                    Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, OrderContract result, int id) {
                try {
                    // Only a code of 1 with a non-empty urlId goes on to the token request. Other
                    // replies end with nothing shown, and a null urlId throws here and is only
                    // printed.
                    if (result.getCode() == 1 && !result.getUrlId().equals("")) {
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
     * 调用云合同接口获取token
     */

    public void YunGetToken() {
        Log.e("正在请求云合同Token", ".........");
        // The credentials are sent as a form map. The tag "getToken" is how onResponse recognises
        // the reply.
        Map<String, String> map = new HashMap<String, String>();
        map.put("appId", "YOUR_APP_ID");
        map.put("appUserId", "YOUR_APP_USER_ID");
        map.put("password", "YOUR_PASSWORD");
        // The dialog is dismissed by YHeTongGetToken or onFailure.
        dialog.show(getActivity().getSupportFragmentManager().beginTransaction(), ProgressDialog.TAG);
        // this is passed as the YunHttpCallBack, so the result comes back through onFailure or
        // onResponse below.
        HttpUtil.YunHeTongpost(map, "https://sdk.yunhetong.com/sdk/token/getToken", this, "getToken");
    }

    public void ShowToast(String tosatStr) {
        Toast.makeText(getActivity(), tosatStr, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onFailure(String Tag, String json) {
        dialog.dismiss();
        ShowToast("网络出现故障");
    }

    @Override
    public void onResponse(String Tag, String json) {
        // Only the getToken tag is handled. Its JSON is handed, together with a Holding_GetToken
        // built on this fragment, to an HttpAsyncTask.
        if (Tag.equals("getToken")) {
            System.out.println("云合同获取Token");
            Log.e("云合同获取Token", "......");
            Holding_GetToken holding_GetToken = new Holding_GetToken(this);
            new HttpAsyncTask(json, getActivity(), holding_GetToken).execute();
        }
    }

    public void YHeTongGetToken(HetongGetToken hetongGetToken) {
        Log.e("云合同获取Token回调", "......");
        dialog.dismiss();
        // Without a token the dialog is only dismissed and no page opens.
        if (hetongGetToken.getValue() != null && hetongGetToken.getValue().getToken() != null) {
            token = hetongGetToken.getValue().getToken();

            //查看合同
            String intent_url = "https://sdk.yunhetong.com/sdk/viewsopen/m/contract_view_m.html?contractId=" + urlId + "&token=" + token;
            // The URL carries urlId from intentContract and the new token as query parameters, and
            // is passed under the "url" extra.
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra("url", intent_url);
            getContext().startActivity(intent);
        }
    }

}
