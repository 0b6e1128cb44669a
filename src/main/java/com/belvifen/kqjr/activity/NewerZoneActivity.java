/*
 * Lists investment products in a pull-to-refresh list, fetched a page at a time with optional
 * filters for status, term in days and rate range. Choices made in a drop-down popup are only
 * stored in string fields. The confirm button clears the shown rows, resets to page 1 and sends
 * the filters with the next request. Each response adds its rows to list_items, which the adapter
 * displays, and records the total page count that load-more checks before asking for another page.
 * The activity is itself the click listener for the header views and every popup button, and
 * dispatches on the view id in onClick.
 */
package com.belvifen.kqjr.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.NewerZoneProductListAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterfaceO;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NewerZoneActivity extends BaseActivity {
    @BindView(R.id.activity_newerzone_IReturn)
    ImageView activity_newerzone_IReturn;

    @BindView(R.id.activity_newerzone_Tshaixuan)
    TextView activity_newerzone_Tshaixuan;

    @BindView(R.id.activity_newerzone_Ishaixuanimg)
    ImageView activity_newerzone_Ishaixuanimg;
    @BindView(R.id.activity_newerzone_RTop)
    AutoRelativeLayout activity_newerzone_RTop;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView springView;
    /**
     * Replaced on every filter tap, so this refers to the most recently shown popup; the confirm
     * case dismisses that one.
     */
    private PopupWindow mPopWindow;
    private Button bt1, bt2, bt3, bt4;
    private int zhuangtai = 0;
    /**
     * Index of the chosen term button, 0 to 4, set together with minDays and maxDays.
     */
    private int term = 0;
    /**
     * Index of the chosen rate button, 0 to 3, set together with minRates and maxRates.
     */
    private int lilv = 0;
    private Button bt;
    private Button popupwindow_product_BTimea, popupwindow_product_BTimeb, popupwindow_product_BTimec, popupwindow_product_BTimed, popupwindow_product_BTimee;
    private Button popupwindow_product_BMoneya, popupwindow_product_BMoneyb, popupwindow_product_BMoneyc, popupwindow_product_BMoneyd;
    /**
     * Accumulates rows across every page and refresh. The adapter is handed this same list after
     * each response.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items;
    NewerZoneProductListAdapter adapter;

    /**
     * Filter values sent as request parameters. An empty string sends that filter blank, and
     * nothing here changes type from "1".
     */
    private String type = "1";
    private String status = "";
    private String maxDays = "";
    private String minDays = "";
    private String maxRates = "";
    private String minRates = "";
    /**
     * 1-based page to request next. Load-more raises it, and a failed request for a later page
     * lowers it again.
     */
    private int page = 1;
    /**
     * Never assigned, so the size parameter is sent empty.
     */
    private String size = "";

    /**
     * Set from each response. Load-more asks for another page only while page is below it.
     */
    private int totalPages = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newerzone);
        ButterKnife.bind(this);

        // Created before any request, so the response callback always has a list to add to.
        if (list_items == null) {
            list_items = new ArrayList<>();
        }
        //初始化刷新列表
        springView.setHeader(new DefaultHeader(this));
        // With a header and a footer, the SpringView supports both pull-down refresh and pull-up
        // load-more.
        springView.setFooter(new DefaultFooter(this));
        // The order matters: listeners, then the adapter, then the first request. The callbacks
        // use adapter, so it must exist before any response or refresh arrives.
        initListener();
        initAdapter();
        requestProductList();
    }

    private void initAdapter() {
        //item列表适配器的适配
        adapter = new NewerZoneProductListAdapter(this);
        // The adapter starts with no rows; they arrive through setList_items once a response has
        // been merged.
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(this));
    }


    private void initListener() {
        // These views report to onClick, so their ids need matching cases there.
        activity_newerzone_Tshaixuan.setOnClickListener(this);
        activity_newerzone_IReturn.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                adapter.clear();
                // Restarting at page 1 means the next load-more asks for page 2 again.
                page = 1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                //加载时候请求下一页列表
                if (page < totalPages) {
                    // Example: with totalPages 3, two pulls fetch pages 2 and 3, and a third pull
                    // reaches the else branch. With totalPages 0 (no data), the very first pull
                    // lands there.
                    page++;
                    requestProductList();
                    // The footer is closed right after the request is sent. The response closes it
                    // again when it arrives.
                    springView.onFinishFreshAndLoad();
                } else {
                    // No request is made: the adapter is given the current list again and the
                    // footer is closed.
                    adapter.setList_items(list_items);
                    springView.onFinishFreshAndLoad();
                    Toast.makeText(NewerZoneActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Sends the current filters and page. Both callbacks end the SpringView's refresh or load
     * state.
     */
    public void requestProductList() {
        ProductListHttpInterfaceO productInterface = new ProductListHttpInterfaceO() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed further page keeps the rows loaded so far and is asked for again next
                // time; any other failure empties the list. It is redrawn before the toast.
                springView.onFinishFreshAndLoad();
                if (NewerZoneActivity.this.page > 1) {
                    NewerZoneActivity.this.page--;
                } else {
                    adapter.clear();
                }
                adapter.notifyDataSetChanged();
                Toast.makeText(NewerZoneActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductVOa result, int id) {
                // Called first, so the spinner stops even if the merge below throws.
                springView.onFinishFreshAndLoad();

                // A total of 0 pages shows the no-data image as the list background; any other
                // total restores the plain #f5f5f5 color.
                if (result.getInvestmentPageVO().getTotalPages() == 0) {
                    spRecycler1.setBackgroundResource(R.mipmap.zanwushuju);
                } else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                // Any exception while merging is printed and dropped, leaving list_items with the
                // rows added before it.
                try {
                    totalPages = result.getInvestmentPageVO().getTotalPages();
                    //判断发起后台请求的数据是否已经添加进 列表中，如果有，则不填充，如果没有则填充
                    for (int i = 0; i < (result.getInvestmentPageVO().getContent().size()); i++) {
                        // contains relies on ContentBean's equals, so only rows it counts as equal
                        // to one already held are skipped. Each check scans the whole list, so the
                        // cost grows with every page loaded.
                        if (!list_items.contains(result.getInvestmentPageVO().getContent().get(i))) {
                            list_items.add(result.getInvestmentPageVO().getContent().get(i));
                        }
                    }
                    // The adapter receives the whole accumulated list, not just this page, and is
                    // then told to redraw.
                    adapter.setList_items(list_items);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        HttpParam params = new HttpParam();
        params.put("type", type);
        params.put("status", status);
        params.put("maxDays", maxDays);
        params.put("minDays", minDays);
        params.put("maxRates", maxRates);
        params.put("minRates", minRates);
        // page is an int and goes out as its decimal string, such as "2".
        params.put("page", page + "");
        params.put("size", size);
        HttpUtil.post(this, params, productInterface);
    }

    private void initTablayout() {

    }

    private void showPopupWindow() {
        // Inflates a new popup on every show. Its buttons start with the layout's look, while the
        // stored filter fields keep their last values.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_productfragment, null);
        // focusable true lets the popup take input, so back or an outside touch can close it.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //四个状态按钮
        bt1 = (Button) contentView.findViewById(R.id.bta);
        bt2 = (Button) contentView.findViewById(R.id.btb);
        bt3 = (Button) contentView.findViewById(R.id.btc);
        bt4 = (Button) contentView.findViewById(R.id.btd);
        //确定的按钮
        bt = (Button) contentView.findViewById(R.id.bt);
        //五个期限按钮
        popupwindow_product_BTimea = (Button) contentView.findViewById(R.id.popupwindow_product_BTimea);
        popupwindow_product_BTimeb = (Button) contentView.findViewById(R.id.popupwindow_product_BTimeb);
        popupwindow_product_BTimec = (Button) contentView.findViewById(R.id.popupwindow_product_BTimec);
        popupwindow_product_BTimed = (Button) contentView.findViewById(R.id.popupwindow_product_BTimed);
        popupwindow_product_BTimee = (Button) contentView.findViewById(R.id.popupwindow_product_BTimee);
        //四个利率按钮
        popupwindow_product_BMoneya = (Button) contentView.findViewById(R.id.popupwindow_product_BMoneya);
        popupwindow_product_BMoneyb = (Button) contentView.findViewById(R.id.popupwindow_product_BMoneyb);
        popupwindow_product_BMoneyc = (Button) contentView.findViewById(R.id.popupwindow_product_BMoneyc);
        popupwindow_product_BMoneyd = (Button) contentView.findViewById(R.id.popupwindow_product_BMoneyd);
        //第一行的状态按钮
        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);
        //最后一行确定按钮
        bt.setOnClickListener(this);
        //第二行期限的按钮
        popupwindow_product_BTimea.setOnClickListener(this);
        popupwindow_product_BTimeb.setOnClickListener(this);
        popupwindow_product_BTimec.setOnClickListener(this);
        popupwindow_product_BTimed.setOnClickListener(this);
        popupwindow_product_BTimee.setOnClickListener(this);
        //第三行利率的按钮
        popupwindow_product_BMoneya.setOnClickListener(this);
        popupwindow_product_BMoneyb.setOnClickListener(this);
        popupwindow_product_BMoneyc.setOnClickListener(this);
        popupwindow_product_BMoneyd.setOnClickListener(this);

        //设置contentView
        mPopWindow.setContentView(contentView);
        // Setting a background drawable together with setOutsideTouchable lets an outside touch
        // dismiss the popup on older Android versions.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // Every way of closing the popup hides the filter indicator image that the filter tap made
        // visible.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                activity_newerzone_Ishaixuanimg.setVisibility(View.GONE);
            }
        });
        // Anchored to the top bar, so the popup drops down directly below it.
        mPopWindow.showAsDropDown(activity_newerzone_RTop);
    }


    /**
     * JELLY_BEAN is required because the highlight helpers call View.setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt:   //确定的按钮

                // Confirming discards the shown rows, restarts at page 1 with the chosen filters,
                // and only then closes the popup.
                adapter.clear();
                page = 1;
                requestProductList();
                mPopWindow.dismiss();
                break;
            case R.id.activity_newerzone_IReturn:  //返回的按钮
                finish();
                break;
            case R.id.activity_newerzone_Tshaixuan:  //筛选的按钮
                activity_newerzone_Ishaixuanimg.setVisibility(View.VISIBLE);
                showPopupWindow();
                break;
            case R.id.bta:     //投资状态的选择
                // The status choices are "" (no filter), "1", "0" and "-1". Each case highlights
                // its own button and resets the other three, and nothing is requested until
                // confirm.
                status = "";
                btn_select(bt1);
                btn_Noselect(bt2);
                btn_Noselect(bt3);
                btn_Noselect(bt4);
                break;
            case R.id.btb:
                status = "1";
                btn_select(bt2);
                btn_Noselect(bt1);
                btn_Noselect(bt3);
                btn_Noselect(bt4);
                break;
            case R.id.btc:
                status = "0";
                btn_select(bt3);
                btn_Noselect(bt2);
                btn_Noselect(bt1);
                btn_Noselect(bt4);
                break;
            case R.id.btd:
                status = "-1";
                btn_select(bt4);
                btn_Noselect(bt2);
                btn_Noselect(bt3);
                btn_Noselect(bt1);
                break;
            case R.id.popupwindow_product_BTimea:
                // The term ranges in days are: none, 0 to 30, 30 to 60, 60 to 90, and 90 with no
                // upper bound. An empty string leaves that bound blank in the request.
                minDays = "";
                maxDays = "";
                term = 0;
                btn_select(popupwindow_product_BTimea);
                btn_Noselect(popupwindow_product_BTimeb);
                btn_Noselect(popupwindow_product_BTimec);
                btn_Noselect(popupwindow_product_BTimed);
                btn_Noselect(popupwindow_product_BTimee);
                break;
            case R.id.popupwindow_product_BTimeb:
                minDays = "0";
                maxDays = "30";
                term = 1;
                btn_select(popupwindow_product_BTimeb);
                btn_Noselect(popupwindow_product_BTimea);
                btn_Noselect(popupwindow_product_BTimec);
                btn_Noselect(popupwindow_product_BTimed);
                btn_Noselect(popupwindow_product_BTimee);
                break;
            case R.id.popupwindow_product_BTimec:
                minDays = "30";
                maxDays = "60";
                term = 2;
                btn_select(popupwindow_product_BTimec);
                btn_Noselect(popupwindow_product_BTimea);
                btn_Noselect(popupwindow_product_BTimeb);
                btn_Noselect(popupwindow_product_BTimed);
                btn_Noselect(popupwindow_product_BTimee);
                break;
            case R.id.popupwindow_product_BTimed:
                minDays = "60";
                maxDays = "90";
                term = 3;
                btn_select(popupwindow_product_BTimed);
                btn_Noselect(popupwindow_product_BTimea);
                btn_Noselect(popupwindow_product_BTimeb);
                btn_Noselect(popupwindow_product_BTimec);
                btn_Noselect(popupwindow_product_BTimee);
                break;
            case R.id.popupwindow_product_BTimee:
                minDays = "90";
                maxDays = "";
                term = 4;
                btn_select(popupwindow_product_BTimee);
                btn_Noselect(popupwindow_product_BTimea);
                btn_Noselect(popupwindow_product_BTimeb);
                btn_Noselect(popupwindow_product_BTimec);
                btn_Noselect(popupwindow_product_BTimed);
                break;
            case R.id.popupwindow_product_BMoneya:
                // The rate ranges are: none, 0.10 to 0.12, 0.12 to 0.15, and 0.15 with no upper
                // bound. Like the other choices, they take effect only on confirm.
                minRates = "";
                maxRates = "";
                lilv = 0;
                btn_select(popupwindow_product_BMoneya);
                btn_Noselect(popupwindow_product_BMoneyb);
                btn_Noselect(popupwindow_product_BMoneyc);
                btn_Noselect(popupwindow_product_BMoneyd);
                break;
            case R.id.popupwindow_product_BMoneyb:
                minRates = "0.10";
                maxRates = "0.12";
                lilv = 1;
                btn_select(popupwindow_product_BMoneyb);
                btn_Noselect(popupwindow_product_BMoneya);
                btn_Noselect(popupwindow_product_BMoneyc);
                btn_Noselect(popupwindow_product_BMoneyd);
                break;
            case R.id.popupwindow_product_BMoneyc:
                minRates = "0.12";
                maxRates = "0.15";
                lilv = 2;
                btn_select(popupwindow_product_BMoneyc);
                btn_Noselect(popupwindow_product_BMoneya);
                btn_Noselect(popupwindow_product_BMoneyb);
                btn_Noselect(popupwindow_product_BMoneyd);
                break;
            case R.id.popupwindow_product_BMoneyd:
                minRates = "0.15";
                maxRates = "";
                lilv = 3;
                btn_select(popupwindow_product_BMoneyd);
                btn_Noselect(popupwindow_product_BMoneya);
                btn_Noselect(popupwindow_product_BMoneyb);
                btn_Noselect(popupwindow_product_BMoneyc);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void btn_select(Button btn) {
        // Marks a button as chosen with the highlight image and white text; btn_Noselect undoes
        // exactly these two settings.
        btn.setBackground(getResources().getDrawable(R.mipmap.background_icon));
        btn.setTextColor(getResources().getColor(R.color.white));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void btn_Noselect(Button btn) {
        // Restores the outline background and dark text used for buttons that are not chosen.
        btn.setBackground(getResources().getDrawable(R.drawable.button_shaixuan_background1));
        btn.setTextColor(getResources().getColor(R.color.appkefu_black));
    }
}
