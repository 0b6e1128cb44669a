/*
 * Shows a paged, filterable list of investment products in a RecyclerView inside a SpringView that
 * supports pull-to-refresh and load-more. Each request posts the current filter strings and page
 * number through HttpUtil. The callback appends unseen items to list_items, hands them to
 * ProductListAdapter and stores totalPages, which load-more compares with page. A popup opened
 * from the shaixuan view lets the user pick a status, a term range in days and a rate range. Those
 * picks only set fields; the confirm button then resets to page 1 and requests again. Refresh,
 * confirm, fragmentSelected and onResume each clear the adapter before issuing a new request.
 */
package com.belvifen.kqjr.activity.fragment;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.AbsFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.adapter.ProductListAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.ProductListHttpInterfaceO;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the click listener for both the shaixuan view and every button in the filter popup, and
 * onClick tells them apart by view id.
 */
public class ProductFragment extends AbsFragment implements MainActivity.FragmentSelectedListener, View.OnClickListener {

    private static final String TAG = ProductFragment.class.getSimpleName();
    /**
     * Fields bound by ButterKnife are package-private because the generated
     * ProductFragment_ViewBinding in the same package assigns them directly.
     */
    @BindView(R.id.shaixuan)
    TextView shaixuan;
    @BindView(R.id.shaixuan_Iimg)
    ImageView shaixuan_Iimg;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.rl)
    AutoRelativeLayout rl;
    @BindView(R.id.SpringView)
    SpringView springView;
    /**
     * term and lilv hold the index of the selected term and rate option, where 0 means no limit.
     */
    private int zhuangtai = 0;
    private int term = 0;
    private int lilv = 0;

    /**
     * The 1-based page to request next. Load-more raises it, refresh and confirm reset it to 1,
     * and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. Until a response arrives it is 0, so a
     * load-more at page 1 tests 1 < 0, finds it false and reports that everything is loaded.
     */
    private int totalPages=0; //总页数
    /**
     * Sent as the size parameter. Nothing in this class assigns it, so requests carry an empty
     * string.
     */
    private String size="";

    /**
     * Filter values travel as strings, and an empty string is what the popup's no-limit options
     * set. For example, maxDays stays empty for the 90-days-and-up term; type is never assigned in
     * this class.
     */
    private String type = "";
    private String status = "";
    private String maxDays = "";
    private String minDays = "";
    private String maxRates = "";
    private String minRates = "";

    /**
     * Gathers items across pages for the current filter, and the adapter is given this same list
     * after each response.
     */
    List<ProductVOa.InvestmentPageVOBean.ContentBean> list_items;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_productfragment,container,false);
        ButterKnife.bind(this, view);
        // Created only when null, so a recreated view keeps the items already gathered by this
        // fragment instance.
        if (list_items == null) {
            list_items = new ArrayList<>();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置刷新的头部和尾部
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        // The listener touches adapter only when a refresh or load-more fires, so setting it
        // before initAdapter works. The request must come after initAdapter because both of its
        // callbacks use adapter.
        initListener();
        initAdapter();
        requestProductList();
    }

    ProductListAdapter adapter;
    private void initAdapter() {
        adapter = new ProductListAdapter(getContext());
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(getContext()));
    }



    private void initListener() {
        // Tapping shaixuan reaches onClick, which opens the filter popup.
        shaixuan.setOnClickListener(this);
        //设置监听器
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The adapter holds list_items itself, so clearing it drops the items held so far.
                adapter.clear();
                page=1;
                requestProductList();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3, page 2 becomes 3 and page 3 is requested. At page 3
                // the else branch hands the same list back and shows the all-loaded toast.
                if(page<totalPages){
                    page++;
                    requestProductList();
                    // The spring animation is ended right after the request is issued; onResponse
                    // and onError also end it.
                    springView.onFinishFreshAndLoad();
                }else {
                    adapter.setList_items(list_items);
                    springView.onFinishFreshAndLoad();
                    Toast.makeText(getContext(),"已加载全部",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initTablayout() {
    }


    /**
     * Builds an anonymous callback and posts the current filters and page. Nothing here resets
     * page or clears the list, so each caller decides whether the result replaces what is shown or
     * extends it.
     */
    public void requestProductList() {
        ProductListHttpInterfaceO productInterface = new ProductListHttpInterfaceO() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed further page keeps the items loaded so far and is asked for again next
                // time. Any other failure empties the adapter and so list_items, which it holds.
                springView.onFinishFreshAndLoad();
                if (ProductFragment.this.page > 1) {
                    ProductFragment.this.page--;
                } else {
                    adapter.clear();
                }
                adapter.notifyDataSetChanged();
                // getContext is null once the user has left the fragment.
                if (getContext() != null)
                    Toast.makeText(getContext(), "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, ProductVOa result, int id) {
                // The refresh or load-more animation is ended first, so it stops even if reading
                // the result below throws.
                springView.onFinishFreshAndLoad();
                // A total of 0 pages means no products match, so the list shows the empty-state
                // image instead of the plain grey background.
                if(result.getInvestmentPageVO().getTotalPages()==0){
                    spRecycler1.setBackgroundResource(R.mipmap.zanwushuju);
                }else{
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                // Any exception while reading the page content or filling the adapter is printed
                // and otherwise ignored, leaving the list as it stood.
                try {
                    // Stored on each success, so the load-more limit follows the latest response
                    // for the current filter.
                    totalPages =result.getInvestmentPageVO().getTotalPages();
                    for(int j = 0; j < result.getInvestmentPageVO().getContent().size(); j++){
                        // contains skips items already in the list, as judged by the bean's
                        // equals. This keeps a page that arrives twice from adding the same rows
                        // again.
                        if(!list_items.contains(result.getInvestmentPageVO().getContent().get(j))){
                            list_items.add(result.getInvestmentPageVO().getContent().get(j));
                        }
                    }
                    adapter.setList_items(list_items);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        // Every filter key is sent even when empty, and page goes as its decimal string, for
        // example "2".
        HttpParam params = new HttpParam();
        params.put("type", type);
        params.put("status", status);
        params.put("maxDays", maxDays);
        params.put("minDays", minDays);
        params.put("maxRates", maxRates);
        params.put("minRates", minRates);
        params.put("page", "" + page);
        params.put("size", size);
        HttpUtil.post(getActivity(), params, productInterface);
    }

    @Override
    public void fragmentSelected() {
        // Resets to the first page and requests it; list_items is cleared only after that request
        // has been issued.
        adapter.clear();
        page=1;
        requestProductList();
        list_items.clear();
    }
    /**
     * Marked for API 16 because the option cases call btn_select and btn_Noselect, which use
     * View.setBackground.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

    @Override
    public void onClick(View v) {
        // After a tap within an option group, only the tapped button is drawn as selected and the
        // rest of that group are reset.
        switch (v.getId()){
            case R.id.shaixuan:
                Log.e("LLLLLLL","...OnClick...");
                // The indicator image stays visible while the popup is open, and the popup's
                // dismiss listener hides it again.
                shaixuan_Iimg.setVisibility(View.VISIBLE);
                showPopupWindow();
                break;

            // Confirm button. The option buttons have already stored the filter values, so this
            // drops the items of the old filter, reloads from page 1 and closes the popup.
            case R.id.bt:
                adapter.clear();
                page=1;
                requestProductList();
                mPopWindow.dismiss();
                break;
            // Status options set status to "", "1", "0" and "-1" in turn; the empty string is the
            // no-limit choice.
            case R.id.bta:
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
            // Term options set day bounds of 0 to 30, 30 to 60, 60 to 90, and 90 with no maximum,
            // and set term to the option index 0 to 4. The first option clears both bounds.
            case R.id.popupwindow_product_BTimea:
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
            // Rate options work the same way with decimal bounds. For example, BMoneyc sends
            // minRates 0.12 and maxRates 0.15 and sets lilv to 2.
            case R.id.popupwindow_product_BMoneya:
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

    /**
     * Recreated on every showPopupWindow call, so the confirm button dismisses the most recently
     * made instance.
     */
    private BackgroundDarkPopupWindow mPopWindow;
    /**
     * Popup buttons are looked up again each time the popup is built, so these fields refer to the
     * latest popup's views.
     */
    private Button bt, bt1, bt2, bt3, bt4;

    private Button popupwindow_product_BTimea;
    private Button popupwindow_product_BTimeb;
    private Button popupwindow_product_BTimec;
    private Button popupwindow_product_BTimed;
    private Button popupwindow_product_BTimee;

    private Button popupwindow_product_BMoneya;
    private Button popupwindow_product_BMoneyb;
    private Button popupwindow_product_BMoneyc;
    private Button popupwindow_product_BMoneyd;
    private Spinner qixian;
    private Spinner shouyi;

    /**
     * Inflates a fresh filter layout, wires every button to onClick, and shows the popup as a
     * dropdown below rl with the area beneath it darkened.
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_productfragment, null);
        // Full width and only as tall as its content.
        mPopWindow = new BackgroundDarkPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        bt1 = (Button) contentView.findViewById(R.id.bta);
        bt2 = (Button) contentView.findViewById(R.id.btb);
        bt3 = (Button) contentView.findViewById(R.id.btc);
        bt4 = (Button) contentView.findViewById(R.id.btd);

        bt = (Button) contentView.findViewById(R.id.bt);

        popupwindow_product_BTimea =(Button)contentView.findViewById(R.id.popupwindow_product_BTimea);
        popupwindow_product_BTimeb =(Button)contentView.findViewById(R.id.popupwindow_product_BTimeb);
        popupwindow_product_BTimec =(Button)contentView.findViewById(R.id.popupwindow_product_BTimec);
        popupwindow_product_BTimed =(Button)contentView.findViewById(R.id.popupwindow_product_BTimed);
        popupwindow_product_BTimee =(Button)contentView.findViewById(R.id.popupwindow_product_BTimee);

        popupwindow_product_BMoneya =(Button)contentView.findViewById(R.id.popupwindow_product_BMoneya);
        popupwindow_product_BMoneyb =(Button)contentView.findViewById(R.id.popupwindow_product_BMoneyb);
        popupwindow_product_BMoneyc =(Button)contentView.findViewById(R.id.popupwindow_product_BMoneyc);
        popupwindow_product_BMoneyd =(Button)contentView.findViewById(R.id.popupwindow_product_BMoneyd);

        bt1.setOnClickListener(this);
        bt2.setOnClickListener(this);
        bt3.setOnClickListener(this);
        bt4.setOnClickListener(this);
        bt.setOnClickListener(this);

        popupwindow_product_BTimea.setOnClickListener(this);
        popupwindow_product_BTimeb.setOnClickListener(this);
        popupwindow_product_BTimec.setOnClickListener(this);
        popupwindow_product_BTimed.setOnClickListener(this);
        popupwindow_product_BTimee.setOnClickListener(this);

        popupwindow_product_BMoneya.setOnClickListener(this);
        popupwindow_product_BMoneyb.setOnClickListener(this);
        popupwindow_product_BMoneyc.setOnClickListener(this);
        popupwindow_product_BMoneyd.setOnClickListener(this);

        mPopWindow.setContentView(contentView);

        //背景图片
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());

        //点击外部消失
        mPopWindow.setOutsideTouchable(true);

        //调暗背景
        mPopWindow.setDarkStyle(-1);
        mPopWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopWindow.resetDarkPosition();
        mPopWindow.darkBelow(rl);          //放到锚点View的下面

        // Pairs with the shaixuan click that showed the indicator. Any dismissal, whether by an
        // outside touch or by confirm, hides it.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                shaixuan_Iimg.setVisibility(View.GONE);
            }
        });

        // Anchored to rl, the same view that darkBelow dims beneath.
        mPopWindow.showAsDropDown(rl);

    }
    //被选中对应的Button改变背景颜色，字体变成白色
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

    public void btn_select(Button btn){
        // getResources needs the fragment to be attached. Both helpers change the background
        // drawable and the text color together.
        btn.setBackground(getResources().getDrawable(R.mipmap.background_icon));
        btn.setTextColor(getResources().getColor(R.color.white));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void btn_Noselect(Button btn){
        btn.setBackground(getResources().getDrawable(R.drawable.button_shaixuan_background1));
        btn.setTextColor(getResources().getColor(R.color.appkefu_black));
    }

    /**
     * Runs on first display as well as on each return, so its request follows the one from
     * onViewCreated. page is not reset here, so it asks again for the last requested page.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        requestProductList();
    }
}
