package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.AssetDetailsActivity;
import com.belvifen.kqjr.activity.BindCardActivity;
import com.belvifen.kqjr.activity.CheckBindActivity;
import com.belvifen.kqjr.activity.CouponListTypeActivity;
import com.belvifen.kqjr.activity.EarningsDetailsActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MyPurseActivity;
import com.belvifen.kqjr.activity.OutActivity;
import com.belvifen.kqjr.activity.PreRechargeActivity;
import com.belvifen.kqjr.activity.PreWithdrawlActivity;
import com.belvifen.kqjr.activity.TradeDetailActivity;
import com.belvifen.kqjr.activity.XianeActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import standin.State;

/** The account tab and the money screens: figures, purse and transfer out, recharge, bank card, withdraw, trades, coupons. */
public class MoneyTest extends AppTest {
    /**
     * The phone every test here registers or logs in with.
     */
    static final String PHONE = "13900000001";

    /** The account tab of a new main screen, its figures loaded. */
    static MainActivity myTab() {
        MainActivity a = start(MainActivity.class, null);
        // main_tab3 is the account tab; it is clicked directly, and settle lets its figures load
        // before callers read them.
        a.findViewById(R.id.main_tab3).performClick();
        settle();
        return a;
    }

    /** Taps the account tab's row and opens the screen it starts. */
    static <T extends android.app.Activity> T open(MainActivity a, int row, Class<T> screen) {
        // The row's tap must start a screen of the given class, which follow opens; settle then
        // waits for that screen's loads.
        tap(a.findViewById(row));
        T s = follow(a, screen);
        settle();
        return s;
    }

    /** Opens the depository account on the app's bind-card screen. */
    static BindCardActivity openDepositoryAccount() {
        BindCardActivity b = start(BindCardActivity.class, null);
        // The caller decides whether to open the page this leads to; the recharge test drops it
        // with next.
        click(b.findViewById(R.id.bind_card_ok));
        settle();
        return b;
    }

    @Test
    public void myTabShowsTheStandInsFiguresAndItsDetails() {
        MainActivity out = myTab();
        // With nobody logged in, the account tab sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(out).getComponent().getClassName());

        State.User u = server.register(PHONE, "pw123456");
        u.poolAmount = 100000;
        // Placing a 20000 fen order from a 100000 fen wallet leaves 80000 fen in the wallet.
        server.placeOrder(u, server.product("1"), 20000, null);
        server.advanceDays(2);          // the wallet earns 7 fen a day
        login(PHONE);
        MainActivity a = myTab();
        // Worked: 80000 fen plus two days at 7 fen is 80014, shown as 800.14; adding the 20000 fen
        // order gives 1000.14 in total; yesterday's income is 0.07 and the coupon figure is 3.
        assertEquals(Arrays.asList("1000.14", "800.14", "3", "0.07"),
                texts(a, R.id.textView_total_assets, R.id.textView_total_income, R.id.tv_coupon, R.id.zuorishouyi));
        EarningsDetailsActivity earnings = open(a, R.id.yesterday_earnings, EarningsDetailsActivity.class);
        // Earnings are 0.14 over the two days and 0.07 on each day.
        assertEquals(Arrays.asList("0.14", "0.07", "0.07"), texts(earnings, R.id.earnings_leiji, R.id.earnings_dangri, R.id.earnings_zuori));
        AssetDetailsActivity assets = open(a, R.id.propertytotal, AssetDetailsActivity.class);
        assertEquals(Arrays.asList("1000.14", "800.14", "0.14"), texts(assets, R.id.asset_total, R.id.asset_pool, R.id.asset_profit));
    }

    @Test
    public void purseShowsItsFiguresAndTransfersOut() {
        server.register(PHONE, "pw123456").poolAmount = 100000;
        server.advanceDays(2);          // the wallet earns 9 fen a day
        State.User u = login(PHONE);
        MyPurseActivity purse = open(myTab(), R.id.mypurse, MyPurseActivity.class);
        // Worked: 100000 fen plus 2 × 9 fen is 100018, shown as 1000.18; 0.18 appears alike in the
        // cumulative, week and month fields, and the annual rate is shown as 3.50%.
        assertEquals(Arrays.asList("0.09", "1000.18", "3.50%", "0.18", "0.18", "0.18"), texts(purse, R.id.yesterday_shouyi,
                R.id.totalmoney, R.id.nianlihualv, R.id.leijishouyi, R.id.jinyizhoushouyi, R.id.jinyiyueshouyi));

        click(purse.findViewById(R.id.mypurse_out));
        OutActivity out = follow(purse, OutActivity.class);
        type(out, R.id.out, "12.5");
        click(out.findViewById(R.id.bt));
        settle();
        // 12.5 yuan is sent as 1250 fen; the wallet drops from 100018 to 98768, shown as 987.68
        // still available, and the recorded trade has deal type 22.
        assertEquals("1250", server.requests.get("/openapi/pool/out").get("amount"));
        assertEquals(View.VISIBLE, out.findViewById(R.id.zhuanchuchenggong).getVisibility());
        assertEquals("987.68", text(out, R.id.kezhuanchu));
        assertEquals(98768, u.poolAmount);
        assertEquals(22, server.trades.get(0).dealType);

        type(out, R.id.out, "990");                        // under the balance the screen opened with, over the new one
        click(out.findViewById(R.id.bt));
        assertEquals(View.VISIBLE, out.findViewById(R.id.yuebuzu).getVisibility());
        assertEquals(View.INVISIBLE, out.findViewById(R.id.zhuanchuchenggong).getVisibility());
        assertEquals("1250", server.requests.get("/openapi/pool/out").get("amount"));   // nothing sent
        // Each refused input must raise a toast with exactly this text: an empty amount, zero,
        // three decimals, and a lone dot.
        for (String[] refused : new String[][]{{"", "请输入转出金额"}, {"0", "转出金额不能为0元"}, {"1.234", "请按正确规范输入转出金额"}, {".", "请按正确规范输入转出金额"}}) {
            type(out, R.id.out, refused[0]);
            click(out.findViewById(R.id.bt));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused inputs reached the server, so the wallet still holds 98768 fen.
        assertEquals(98768, u.poolAmount);
    }

    @Test
    public void rechargeOpensThePageInFenAndTheWalletRises() throws Exception {
        State.User u = login(PHONE);
        next(openDepositoryAccount());                      // its page is not followed here
        MainActivity my = myTab();
        server.down.add("/openapi/user/property/v2");      // the phone number can't be had at first
        PreRechargeActivity recharge = open(my, R.id.recharge, PreRechargeActivity.class);
        // 4.9 is under the 5-yuan minimum; 12.3 is well formed, but with the property call down
        // the phone number is missing, so it ends in the network toast.
        for (String[] refused : new String[][]{{"", "请输入充值金额"}, {"4.9", "单笔充值金额不得低于5元"}, {"12.345", "请按正确规范输入充值金额"},
                {".", "请按正确规范输入充值金额"}, {"12.3", "网络状态不好，请检查网络"}}) {
            type(recharge, R.id.precharge_et, refused[0]);
            click(recharge.findViewById(R.id.precharge_bt));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        // No refused amount opened a page.
        assertEquals(null, next(recharge));
        // The third child of the recharge title bar is the 限额说明 control; it opens XianeActivity,
        // whose web view must have loaded an https URL.
        click(((ViewGroup) recharge.findViewById(R.id.titleBar_recharge)).getChildAt(2));      // 限额说明
        XianeActivity limits = follow(recharge, XianeActivity.class);
        assertTrue(shadowOf((WebView) limits.findViewById(R.id.web_webview)).getLastLoadedUrl().startsWith("https://"));
        server.down.clear();
        click(recharge.findViewById(R.id.precharge_bt));   // asks for the number again
        settle();
        // This second tap, with the number now loaded, opens the recharge page; the wallet stays
        // at 0 until that page is opened.
        click(recharge.findViewById(R.id.precharge_bt));
        assertEquals(0, u.poolAmount);
        assertTrue(openPage(recharge).contains("充值成功"));
        Map<String, String> page = server.requests.get("/api/recharge");
        // 12.3 yuan reaches the page as 1230 fen with the user's phone; once the page reports
        // success, the wallet holds 1230 fen and the trade has deal type 1.
        assertEquals("1230 " + PHONE, page.get("amount") + " " + page.get("mobile"));
        assertEquals(1230, u.poolAmount);
        assertEquals(1, server.trades.get(0).dealType);
    }

    @Test
    public void anUnverifiedUserVerifiesThroughTheBindCardScreen() throws Exception {
        State.User u = login(PHONE);
        // Without real-name verification, the recharge screen asks for it before sending any
        // amount.
        PreRechargeActivity recharge = start(PreRechargeActivity.class, null);
        settle();
        type(recharge, R.id.precharge_et, "100");
        click(recharge.findViewById(R.id.precharge_bt));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未进行过实名认证,是否前去认证!?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(BindCardActivity.class.getName(), next(recharge).getComponent().getClassName());

        // Opening the depository account and its page sets attestation to 1, and the page shows
        // the bound card's number.
        String page = openPage(openDepositoryAccount());
        assertEquals(1, u.attestation);
        assertTrue(page.contains("存管账户已开通") && page.contains(server.card(u).bankNumber));
        // After CheckBindActivity opens from the account tab, the server reports the depository as
        // active.
        open(myTab(), R.id.re_identification, CheckBindActivity.class);
        assertTrue(u.depositoryActive);
    }

    @Test
    public void withdrawWithinAndBeyondItsLimits() throws Exception {
        State.User u = login(PHONE);
        openDepositoryAccount();
        // 10000 fen is the 100.00 the screen offers, and 3 withdrawals remain.
        u.poolAmount = 10000;
        PreWithdrawlActivity w = open(myTab(), R.id.withdrawl, PreWithdrawlActivity.class);
        assertEquals(Arrays.asList("100.00", "3"), texts(w, R.id.prewithdrawl_can_use, R.id.prewithdrawl_remaining));
        click(w.findViewById(R.id.prewithdrawl_card));
        settle();
        View cards = ((DialogFragment) w.getSupportFragmentManager().findFragmentByTag("SelectBankCardDialog")).getView();
        RecyclerView list = ((SuperRecyclerView) cards.findViewById(R.id.sp_recycler)).getRecyclerView();
        // The first card row shows the bank name and the part of the card number from index 15 on;
        // tapping row 1 leads to BindCardActivity.
        assertEquals("中国工商银行 尾号" + server.card(u).bankNumber.substring(15),
                text(row(list, 0), R.id.item_bankcard_name) + " " + text(row(list, 0), R.id.item_bankcard_number));
        click(row(list, 1));
        assertEquals(BindCardActivity.class.getName(), next(w).getComponent().getClassName());

        // 150 is over the 100.00 available and 1.234 has three decimals; each is refused by toast.
        for (String[] refused : new String[][]{{"150", "可提现金额不足"}, {"1.234", "请按正确规范输入提现金额"}}) {
            type(w, R.id.prewithdrawl_amount, refused[0]);
            click(w.findViewById(R.id.prewithdrawl_ok));
            assertEquals(refused[1], ShadowToast.getTextOfLatestToast());
        }
        type(w, R.id.prewithdrawl_amount, "30");
        click(w.findViewById(R.id.prewithdrawl_ok));
        assertTrue(openPage(w).contains("提现成功"));
        // Withdrawing 30 yuan takes 3000 fen, leaving 7000 of the 10000, and uses one of the three
        // withdrawals.
        assertEquals(Arrays.asList(7000L, 2L), Arrays.asList(u.poolAmount, (long) u.remainingWithdrawals));

        // With no withdrawals left, even an amount inside the balance is refused.
        u.remainingWithdrawals = 0;
        w = open(myTab(), R.id.withdrawl, PreWithdrawlActivity.class);
        type(w, R.id.prewithdrawl_amount, "10");
        click(w.findViewById(R.id.prewithdrawl_ok));
        assertEquals("剩余提现次数不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tradeDetailsListAndFilterByTypeAndByThirtyDays() {
        State.User u = server.register(PHONE, "pw123456");
        u.poolAmount = 1000000;
        // Each earnings entry is 0.95 yuan on the 1000000 fen wallet; the older one falls outside
        // a 30-day window, which the time filter later drops.
        server.dayOffset = -40;
        server.advanceDays(1);          // 钱包收益 39 days ago
        server.dayOffset = -1;
        server.advanceDays(1);          // 钱包收益 today
        server.placeOrder(u, server.product("1"), 100000, null);
        login(PHONE);
        TradeDetailActivity t = open(myTab(), R.id.re_tradedetail, TradeDetailActivity.class);
        RecyclerView list = (RecyclerView) t.findViewById(R.id.sp_recycler1);
        // Rows are newest first: the 1000-yuan investment, then the two wallet-income rows.
        assertEquals(Arrays.asList("投资", "钱包收益", "钱包收益"), rows(list, R.id.item_trade_name));
        assertEquals(Arrays.asList("1000.00元", "0.95元", "0.95元"), rows(list, R.id.item_trade_amount));

        filter(t, R.id.popupwindow_tradetail_btg);                 // 收益
        // The income filter sends deal type 20 and keeps only the income rows.
        assertEquals("20", server.requests.get("/openapi/user/assetsRecord").get("dealType"));
        assertEquals(Arrays.asList("钱包收益", "钱包收益"), rows(list, R.id.item_trade_name));
        filter(t, R.id.popupwindow_tradetail_BTimeb);              // 30天
        // The 30-day filter sends an empty deal type, so every kind comes back, but the income row
        // from 39 days ago is left out.
        assertEquals("", server.requests.get("/openapi/user/assetsRecord").get("dealType"));
        assertEquals(Arrays.asList("投资", "钱包收益"), rows(list, R.id.item_trade_name));
        pullUp(list);
        waitForToast("已加载全部");
        assertEquals(Arrays.asList("投资", "钱包收益"), rows(list, R.id.item_trade_name));   // the whole list holds this filter's rows only
        refreshEnds(list);
    }

    /** Opens the trade filter, taps the button and confirms. */
    static void filter(TradeDetailActivity t, int button) {
        click(t.findViewById(R.id.a_tradedetail_Tshaixuan));
        // The filter is a popup window, found as the application's latest one; its confirm button
        // applies the choice, and settle waits for the reload.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(filter.findViewById(button));
        click(filter.findViewById(R.id.popupwindow_tradetail_Bbt));
        settle();
    }

    @Test
    public void couponsListPerKindAndStatus() {
        State.User u = login(PHONE);
        for (State.RedPacket rp : server.redPackets) {
            // Type-10 packets are marked used and type-30 ones expired, which leaves the account
            // tab showing 1.
            if (rp.redPacketVO.type == 10) rp.used = true;
            if (rp.redPacketVO.type == 30) rp.overdueDate = "2000-01-01";
        }
        MainActivity a = myTab();
        assertEquals("1", text(a, R.id.tv_coupon));
        CouponListTypeActivity c = open(a, R.id.re_coupon, CouponListTypeActivity.class);
        RecyclerView list = (RecyclerView) c.findViewById(R.id.coupon_type_list);
        int[][] shown = {{R.id.coupon_type_10, R.id.coupon_status_can_use}, {R.id.coupon_type_10, R.id.coupon_status_used},
                {R.id.coupon_type_20, R.id.coupon_status_can_use}, {R.id.coupon_type_30, R.id.coupon_status_used},
                {R.id.coupon_type_30, R.id.coupon_status_overtime}};
        // These are the expected money columns for each type-and-status pair in turn; [] is an
        // empty list, as for usable type-10 packets once all are used.
        String[] money = {"[]", "[10]", "[1]", "[]", "[5]"};
        for (int i = 0; i < shown.length; i++) {
            // Both buttons of a pair are clicked before settle, so each list reflects that pair.
            for (int id : shown[i]) click(c.findViewById(id));
            settle();
            assertEquals(money[i], rows(list, R.id.money).toString());
        }
    }
}
