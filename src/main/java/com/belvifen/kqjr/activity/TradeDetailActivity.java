/*
 * Shows the logged-in user's paged trade records in a pull-to-refresh list with a filter popup.
 * Startup first asks for the account info to learn the phone number, and only that response starts
 * the first trade request, which sends the phone, the current page and the shared filter fields
 * dealType, startTime and endTime. Refresh, load-more and the popup's confirm button each change
 * page or the filter fields and then call requestTradeDetail again. Each response records
 * totalPages, appends new rows to list_items and hands that page's rows to the adapter. The
 * activity is itself the click listener for the filter entry and every popup button, and onClick
 * dispatches by view id.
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

import bakerj.backgrounddarkpopupwindow.BackgroundDarkPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ShunJun.shunxin.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.adapter.TradeDetailAdapter;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.TradeDetail;
import com.belvifen.kqjr.bean.valueobject.UserVOAndpPropetryVO;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.HttpUtil;
import com.belvifen.kqjr.http.httpinterface.AccountInfoHttpInterface;
import com.belvifen.kqjr.http.httpinterface.TradeDetailHttpInterface;
import com.belvifen.kqjr.utils.DateUtils;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 交易流水
 */

public class TradeDetailActivity extends BaseActivity {
    @BindView(R.id.a_tradedetail_RTittlebar)
    AutoRelativeLayout a_tradedetail_RTittlebar;
    @BindView(R.id.a_tradedetail_TBack)
    ImageView a_tradedetail_TBack;
    @BindView(R.id.a_tradedetail_Tshaixuan)
    TextView a_tradedetail_Tshaixuan;
    @BindView(R.id.a_tradedetail_Ishaixuan_Iimg)
    ImageView a_tradedetail_Ishaixuan_Iimg;
    @BindView(R.id.sp_recycler1)
    RecyclerView spRecycler1;
    @BindView(R.id.SpringView)
    SpringView springView;
    /**
     * 1-based number of the page last requested. Load-more raises it, refresh and confirm reset it
     * to 1, and a failed request for a later page steps it back.
     */
    private int page = 1;
    /**
     * Total page count from the latest response. While it is still 0, before any response,
     * load-more goes straight to the all-loaded branch.
     */
    private int totalPages = 0;
    /**
     * Filter values sent with every trade request; an empty string is sent as-is when no type or
     * range was picked. Opening the filter popup resets all three to empty.
     */
    String startTime = "";
    String endTime = "";
    String dealType = "";
    /**
     * Rows collected across all pages since the last refresh or confirm. The adapter is given this
     * whole list only when load-more finds no further page.
     */
    List<TradeDetail.UserAssetsRecordVOPageBean.ContentBean> list_items;
    TradeDetailAdapter adapter;
    /**
     * Set only by the account-info response and sent as the account parameter of each trade
     * request.
     */
    private String phone;
    private BackgroundDarkPopupWindow mPopWindow;
    /**
     * Buttons of the filter popup. They are reassigned each time the popup is inflated, so they
     * are null until it is first shown.
     */
    private Button popupwindow_tradetail_bta, popupwindow_tradetail_btb, popupwindow_tradetail_btc, popupwindow_tradetail_btd, popupwindow_tradetail_bte, popupwindow_tradetail_btf, popupwindow_tradetail_btg, popupwindow_tradetail_bth, popupwindow_tradetail_BTimea, popupwindow_tradetail_BTimeb, popupwindow_tradetail_BTimec, popupwindow_tradetail_BTimed, popupwindow_tradetail_Bbt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradedetail);
        ButterKnife.bind(this);
        // requestPhone only starts the request. The trade response handler reads list_items, so
        // the list must be non-null by the time that response arrives.
        requestPhone();
        initListener();
        initAdapter();
        if (list_items == null) {
            list_items = new ArrayList<>();
        }
        // The default header and footer provide the pull-down refresh and pull-up load-more views
        // whose listener is set in initListener.
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));

    }


    /**
     * Fetches the logged-in user's account info to get the phone number, then loads the first
     * trade page. If this call fails, onError shows a network notice and the list stays empty.
     */
    private void requestPhone() {
        HttpParam map = new HttpParam();

        map.put("userId", UserUtil.getLoginedUserId());
        AccountInfoHttpInterface accountinfo = new AccountInfoHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(TradeDetailActivity.this, "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultBody baseResult, UserVOAndpPropetryVO result, int id) {
                if (ResultCheckUtil.check(TradeDetailActivity.this, baseResult)) {
                    if (result != null) {
                        // The first trade page is requested only after the phone is known. A
                        // failed result check leaves the list empty and sends no trade request.
                        phone = result.getUserVO().getPhone();
                        requestTradeDetail();
                    }
                }
            }
        };
        HttpUtil.post(this, map, accountinfo);

    }

    /**
     * The adapter starts empty; its rows come from setList_items in the trade response or in
     * load-more.
     */
    private void initAdapter() {
        adapter = new TradeDetailAdapter(this);
        spRecycler1.setAdapter(adapter);
        spRecycler1.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Posts one trade-page request built from the current phone, page and filter fields, so
     * callers set those fields first. On success the adapter gets only the rows of the page just
     * fetched, while list_items keeps gathering rows from every page.
     */
    private void requestTradeDetail() {
        TradeDetailHttpInterface tradeDetailInterface = new TradeDetailHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
        // A failed further page keeps the rows shown and is asked for again next time; any other
        // failed request empties the visible list rather than leave stale rows.
        springView.onFinishFreshAndLoad();
        if (TradeDetailActivity.this.page > 1) {
            TradeDetailActivity.this.page--;
        } else {
            adapter.clear();
        }
        adapter.notifyDataSetChanged();
        Toast.makeText(TradeDetailActivity.this,
                "网络状态不好，请检查网络", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(BaseResultBody baseResult, TradeDetail result, int id) {
                // Stops any running pull animation before the data is handled.
                springView.onFinishFreshAndLoad();
                // A total of zero pages shows the no-data image behind the list; any other count
                // restores the plain grey background.
                if(result.getUserAssetsRecordVOPage().getTotalPages() == 0){
                    spRecycler1.setBackgroundResource(R.mipmap.zanwushuju);
                } else {
                    spRecycler1.setBackgroundColor(Color.parseColor("#f5f5f5"));
                }
                totalPages = result.getUserAssetsRecordVOPage().getTotalPages();
                // Appends each row that is not already in list_items. contains compares rows with
                // ContentBean.equals, and that comparison decides whether a repeated row is
                // skipped.
                for (int i = 0; i < result.getUserAssetsRecordVOPage().getContent().size(); i++) {
                    if (!list_items.contains(result.getUserAssetsRecordVOPage().getContent().get(i))) {
                        list_items.add(result.getUserAssetsRecordVOPage().getContent().get(i));
                    }
                }
                // Exceptions from the adapter update are printed and swallowed, so they do not
                // crash the activity.
                try {
                    adapter.setList_items(result.getUserAssetsRecordVOPage().getContent());
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };
        // The page number goes out as a decimal string; for example, page 3 is sent as "3".
        HttpParam params = new HttpParam();
        params.put("account", phone);
        params.put("page", "" + page);
        params.put("dealType", dealType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        HttpUtil.post(this, params, tradeDetailInterface);

    }


    private void initListener() {
        // The back image closes the activity.
        a_tradedetail_TBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears both the shown rows and the collected list, then asks for page 1
                // with whatever filter is stored at that moment.
                adapter.clear();
                list_items.clear();
                page = 1;
                requestTradeDetail();
            }

            @Override
            public void onLoadmore() {
                // Example: with totalPages 3 and page 1, two pulls request pages 2 and 3. A third
                // pull finds page equal to totalPages and takes the else branch instead.
                if (page < totalPages) {
                    page = page + 1;
                    requestTradeDetail();
                    // The footer closes at once, without waiting for the page; onResponse or
                    // onError closes it again when the request ends.
                    springView.onFinishFreshAndLoad();
                } else {
                    // Gives the adapter list_items, the rows of every page fetched so far, and
                    // then tells the user that everything is loaded.
                    adapter.setList_items(list_items);
                        springView.onFinishFreshAndLoad();
                        Toast.makeText(TradeDetailActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The filter entry is handled in onClick, which resets the filter fields and opens the
        // popup.
        a_tradedetail_Tshaixuan.setOnClickListener(this);
    }




    /**
     * Inflates a fresh popup layout on every call. The buttons therefore start with the layout's
     * own look and do not show the previous selection, which matches the fields the caller has
     * just cleared.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popupwindow_tradedetail, null); // 得到加载view
        mPopWindow = new BackgroundDarkPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindow_tradetail_bta = (Button) contentView.findViewById(R.id.popupwindow_tradetail_bta);
        popupwindow_tradetail_btb = (Button) contentView.findViewById(R.id.popupwindow_tradetail_btb);
        popupwindow_tradetail_btc = (Button) contentView.findViewById(R.id.popupwindow_tradetail_btc);
        popupwindow_tradetail_btd = (Button) contentView.findViewById(R.id.popupwindow_tradetail_btd);
        popupwindow_tradetail_bte = (Button) contentView.findViewById(R.id.popupwindow_tradetail_bte);
        popupwindow_tradetail_btf = (Button) contentView.findViewById(R.id.popupwindow_tradetail_btf);
        popupwindow_tradetail_btg = (Button) contentView.findViewById(R.id.popupwindow_tradetail_btg);
        popupwindow_tradetail_bth = (Button) contentView.findViewById(R.id.popupwindow_tradetail_bth);
        popupwindow_tradetail_BTimea = (Button) contentView.findViewById(R.id.popupwindow_tradetail_BTimea);
        popupwindow_tradetail_BTimeb = (Button) contentView.findViewById(R.id.popupwindow_tradetail_BTimeb);
        popupwindow_tradetail_BTimec = (Button) contentView.findViewById(R.id.popupwindow_tradetail_BTimec);
        popupwindow_tradetail_BTimed = (Button) contentView.findViewById(R.id.popupwindow_tradetail_BTimed);
        popupwindow_tradetail_Bbt = (Button) contentView.findViewById(R.id.popupwindow_tradetail_Bbt);
        // All thirteen buttons go to onClick. The type and time buttons only change fields and
        // looks; only the confirm button sends a request.
        popupwindow_tradetail_Bbt.setOnClickListener(this);
        popupwindow_tradetail_bta.setOnClickListener(this);
        popupwindow_tradetail_btb.setOnClickListener(this);
        popupwindow_tradetail_btc.setOnClickListener(this);
        popupwindow_tradetail_btd.setOnClickListener(this);
        popupwindow_tradetail_bte.setOnClickListener(this);
        popupwindow_tradetail_btf.setOnClickListener(this);
        popupwindow_tradetail_btg.setOnClickListener(this);
        popupwindow_tradetail_bth.setOnClickListener(this);
        popupwindow_tradetail_BTimea.setOnClickListener(this);
        popupwindow_tradetail_BTimeb.setOnClickListener(this);
        popupwindow_tradetail_BTimec.setOnClickListener(this);
        popupwindow_tradetail_BTimed.setOnClickListener(this);

        mPopWindow.setContentView(contentView);
        // Together, a background drawable and outside-touchable let a touch outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        // Dims the screen below the title bar with semi-transparent black (alpha 0xa0) while the
        // popup is open.
        mPopWindow.setDarkStyle(-1);
        mPopWindow.setDarkColor(Color.parseColor("#a0000000"));
        mPopWindow.resetDarkPosition();
        mPopWindow.darkBelow(a_tradedetail_RTittlebar);
        // Hides the indicator image that onClick showed when the popup opened, however the popup
        // is closed.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                a_tradedetail_Ishaixuan_Iimg.setVisibility(View.GONE);
            }
        });
        // Anchors the popup directly under the title bar.
        mPopWindow.showAsDropDown(a_tradedetail_RTittlebar);
    }

    /**
     * Each type button stores a dealType code, and each time button stores startTime and endTime.
     * Within each group the tapped button gets the selected look and the others the plain look.
     * Closing the popup without confirm sends nothing, but the reset and any taps stay in the
     * fields and apply to the next refresh or load-more.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opening the filter clears all three fields, so a confirm with no taps sends them all
            // empty.
            case  R.id.a_tradedetail_Tshaixuan :
                dealType="";
                startTime="";
                endTime="";
                a_tradedetail_Ishaixuan_Iimg.setVisibility(View.VISIBLE);
                showPopupWindow();
                break;
            // Stores an empty dealType, the same value the popup starts with.
            case  R.id.popupwindow_tradetail_bta :
                dealType="";
            //筛选按钮
                btn_select(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bth);

                break;
            case  R.id.popupwindow_tradetail_btb :
                //筛选按钮
                dealType="1";
                btn_select(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bth);
                break;
            case  R.id.popupwindow_tradetail_btc :
                dealType="-1";
                //筛选按钮
                btn_select(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bth);
                break;
            case  R.id.popupwindow_tradetail_btd :
                dealType="2";
                //筛选按钮
                btn_select(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bth);
                break;
            case  R.id.popupwindow_tradetail_bth :
                dealType="3";
                //筛选按钮
                btn_select(popupwindow_tradetail_bth);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_btd);
                break;
            case  R.id.popupwindow_tradetail_bte :
                dealType="21";
                //筛选按钮
                btn_select(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bth);
                break;
            case  R.id.popupwindow_tradetail_btf :
                dealType="22";
                //筛选按钮
                btn_select(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_bth);
                break;
            case  R.id.popupwindow_tradetail_btg :
                dealType="20";
                //筛选按钮
                btn_select(popupwindow_tradetail_btg);
                btn_Noselect(popupwindow_tradetail_bta);
                btn_Noselect(popupwindow_tradetail_btb);
                btn_Noselect(popupwindow_tradetail_btc);
                btn_Noselect(popupwindow_tradetail_btd);
                btn_Noselect(popupwindow_tradetail_bte);
                btn_Noselect(popupwindow_tradetail_btf);
                btn_Noselect(popupwindow_tradetail_bth);
                break;
            // Clears both time bounds, so the request goes out with empty start and end times.
            case  R.id.popupwindow_tradetail_BTimea :
            //筛选按钮
                startTime="";
                endTime="";
                btn_select(popupwindow_tradetail_BTimea);
                btn_Noselect(popupwindow_tradetail_BTimeb);
                btn_Noselect(popupwindow_tradetail_BTimec);
                btn_Noselect(popupwindow_tradetail_BTimed);
                break;
            case  R.id.popupwindow_tradetail_BTimeb : //三十天
            //筛选按钮
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // Both bounds come from this single Date, so the range ends at the moment of the
                // tap. SimpleDateFormat writes them in the device's default time zone.
                Date now=new Date(System.currentTimeMillis());

                endTime=simpleDateFormat.format(now);
                //当前日期减去三十天
                Date startDate = DateUtils.addOrReduceDay(now, -30);
                startTime = simpleDateFormat.format(startDate);


                btn_select(popupwindow_tradetail_BTimeb);
                btn_Noselect(popupwindow_tradetail_BTimea);
                btn_Noselect(popupwindow_tradetail_BTimec);
                btn_Noselect(popupwindow_tradetail_BTimed);
                break;
            // Same steps as the 30-day case, with a 90-day offset.
            case  R.id.popupwindow_tradetail_BTimec :
                SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now1=new Date(System.currentTimeMillis());
                endTime=simpleDateFormat1.format(now1);
                //当前日期减去九十天
                Date startDate1 = DateUtils.addOrReduceDay(now1, -90);
                startTime = simpleDateFormat1.format(startDate1);
            //筛选按钮
                btn_select(popupwindow_tradetail_BTimec);
                btn_Noselect(popupwindow_tradetail_BTimea);
                btn_Noselect(popupwindow_tradetail_BTimeb);
                btn_Noselect(popupwindow_tradetail_BTimed);
                break;
            // Same steps as the 30-day case, with a 180-day offset.
            case  R.id.popupwindow_tradetail_BTimed :
                SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now2=new Date(System.currentTimeMillis());
                endTime=simpleDateFormat2.format(now2);
                //当前日期减去一百八十天
                Date startDate2 = DateUtils.addOrReduceDay(now2, -180);
                startTime = simpleDateFormat2.format(startDate2);
            //筛选按钮
                btn_select(popupwindow_tradetail_BTimed);
                btn_Noselect(popupwindow_tradetail_BTimea);
                btn_Noselect(popupwindow_tradetail_BTimeb);
                btn_Noselect(popupwindow_tradetail_BTimec);
                break;

            // Confirm drops the old rows, restarts from page 1 with the chosen filter and closes
            // the popup, which also hides the indicator image.
            case  R.id.popupwindow_tradetail_Bbt:
            adapter.clear();
            list_items.clear();
            page = 1;
            requestTradeDetail();
            mPopWindow.dismiss();
            break;
            default:
            break;
        }
    }


    /**
     * @param btn:点击之后Button的样式
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void btn_select(Button btn) {
        // Selected look: a bitmap background with white text. setBackground(Drawable) needs API
        // 16, which is why the method carries the JELLY_BEAN annotation.
        btn.setBackground(getResources().getDrawable(
                R.mipmap.background_icon));
        btn.setTextColor(getResources().getColor(
                R.color.white));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void btn_Noselect(Button btn) {
        // Unselected look: the button_shaixuan_background1 drawable with black text, which undoes
        // btn_select.
        btn.setBackground(getResources().getDrawable(
                R.drawable.button_shaixuan_background1));
        btn.setTextColor(getResources().getColor(
                R.color.appkefu_black));
    }
}
