package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.CouponsActivity;
import com.belvifen.kqjr.activity.DingGouOverActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.NewerZoneActivity;
import com.belvifen.kqjr.activity.PlatformActivity;
import com.belvifen.kqjr.activity.PreRechargeActivity;
import com.belvifen.kqjr.activity.ProductDetailActivity;
import com.belvifen.kqjr.activity.ProductInputAmountActivity;
import com.belvifen.kqjr.widget.dialog.CalculatorDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import standin.State;

/** Products: the list and its filter, the new-user zone, detail and calculator, buying. */
public class ProductsTest extends AppTest {

    @Test
    public void productListPagesOnLoadMoreAndFollowsTheFilter() {
        // Eight extra products, ids 7 to 14, join the six the list starts with, giving 14 rows
        // over two pages of 10.
        for (int id = 7; id <= 14; id++) {
            State.Product p = new State.Product();
            p.id = id;
            p.type = 2;
            p.name = "稳盈45天-" + id;
            p.rate = 0.13;
            p.deadline = 45;
            p.status = 2;
            // In fen, these are a 100000-yuan target, a 100-yuan minimum and step, and a
            // 10000-yuan cap per order.
            p.targetAmount = p.remainAmount = 10000000;
            p.minQuota = p.stepQuota = 10000;
            p.maxQuota = 1000000;
            server.products.add(p);
        }
        MainActivity a = start(MainActivity.class, null);
        a.findViewById(R.id.main_tab1).performClick();
        settle();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.sp_recycler1);
        // The first page stops at 10 rows, ending with 稳盈45天-10.
        assertEquals(Arrays.asList("新手专享7天", "新手专享30天", "稳盈30天", "稳盈90天", "优选180天", "稳盈60天", "稳盈45天-7",
                "稳盈45天-8", "稳盈45天-9", "稳盈45天-10"), rows(list, R.id.productfragment_product_name));

        failedPageIsAskedForAgain(list, "/api/product/list", 14);
        // After the failed page is asked for again, the last request is for page 2.
        assertEquals("2", server.requests.get("/api/product/list").get("page"));
        pullUp(list);
        waitForToast("已加载全部");

        click(a.findViewById(R.id.shaixuan));
        View filter = popup().getContentView();
        click(filter.findViewById(R.id.popupwindow_product_BTimeb));
        click(filter.findViewById(R.id.popupwindow_product_BMoneyb));
        click(filter.findViewById(R.id.bt));
        settle();
        Map<String, String> sent = server.requests.get("/api/product/list");
        // The time and money buttons send 0 to 30 days and rates from 0.10 to 0.12, starting again
        // at page 1; only 新手专享30天 falls within both ranges.
        assertEquals(Arrays.asList("0", "30", "0.10", "0.12", "1"),
                Arrays.asList(sent.get("minDays"), sent.get("maxDays"), sent.get("minRates"), sent.get("maxRates"), sent.get("page")));
        assertEquals(Arrays.asList("新手专享30天"), rows(list, R.id.productfragment_product_name));
        assertFalse(popup().isShowing());
        refreshEnds(list);
        // A refresh keeps the filter in force.
        assertEquals(Arrays.asList("新手专享30天"), rows(list, R.id.productfragment_product_name));
    }

    @Test
    public void newUserZoneListsTypeOneProducts() {
        MainActivity a = start(MainActivity.class, null);
        settle();
        RecyclerView home = ((SuperRecyclerView) a.findViewById(R.id.sp_recyclernewerzone1)).getRecyclerView();
        assertEquals(Arrays.asList("新手专享7天", "新手专享30天"), rows(home, R.id.productfragment_product_name));
        for (int id = 20; id < 29; id++) {                // nine more new-user products: two pages
            // A JSON round trip gives each copy its own object built from product 2's fields; only
            // the id is changed.
            State.Product p = JSON.parseObject(JSON.toJSONString(server.product("2")), State.Product.class);
            p.id = id;
            server.products.add(p);
        }
        click(a.findViewById(R.id.main_newer_zone));
        NewerZoneActivity zone = follow(a, NewerZoneActivity.class);
        settle();
        // The new-user zone asks for type 1 products.
        assertEquals("1", server.requests.get("/api/product/list").get("type"));
        RecyclerView list = (RecyclerView) zone.findViewById(R.id.sp_recycler1);
        assertEquals(Arrays.asList("新手专享7天", "新手专享30天"), rows(list, R.id.productfragment_product_name).subList(0, 2));
        // There are 11 rows in all: the two original new-user products and the nine copies.
        failedPageIsAskedForAgain(list, "/api/product/list", 11);
        refreshEnds(list);
        // A refresh returns to the first page of 10.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /** The detail screen of the product in row i of the product tab, opened by tapping the row. */
    static ProductDetailActivity detail(int i) {
        MainActivity a = start(MainActivity.class, null);
        a.findViewById(R.id.main_tab1).performClick();
        settle();
        click(row((RecyclerView) a.findViewById(R.id.sp_recycler1), i).findViewById(R.id.layout_root));
        ProductDetailActivity d = follow(a, ProductDetailActivity.class);
        settle();
        return d;
    }

    @Test
    public void productDetailShowsTheProductItsInvestmentsAndTheCalculatorIncome() {
        State.User other = server.register("13900000002", "pw");
        other.poolAmount = 100000;
        // Another user's 500-yuan order becomes the detail screen's only investment record, with
        // the phone masked, and lowers the remaining amount to 379500.00 yuan.
        server.placeOrder(other, server.product("1"), 50000, null);
        ProductDetailActivity d = detail(0);
        assertEquals(Arrays.asList("新手专享7天", "12.00%", "7天", "379500.00元"),
                texts(d, R.id.product_detail_name, R.id.product_detail_rate, R.id.product_detail_deadline, R.id.product_detail_remain));
        ListView records = (ListView) d.findViewById(R.id.mylistview1);
        View record = records.getAdapter().getView(0, null, records);
        assertEquals(1, records.getAdapter().getCount());
        assertEquals("139****0002 500.00元", text(record, R.id.item_investment_phone) + " " + text(record, R.id.item_investment_amount));

        click(d.findViewById(R.id.product_detail_calculator));
        View calculator = ((DialogFragment) d.getSupportFragmentManager().findFragmentByTag(CalculatorDialog.TAG)).getView();
        assertEquals("7天 12.00%", text(calculator, R.id.textView_calculator_investment_time) + " " + text(calculator, R.id.textView_calculator_percentage));
        ((TextView) calculator.findViewById(R.id.editText_amount)).setText("10000");
        // Worked: 10000 × 12% × 7 / 365 is 23.0137, shown as 23.01.
        assertEquals("23.01", text(calculator, R.id.textView_calculator_money));
    }

    /** The amount screen of the product in row i, reached through its detail screen's buy button. */
    static ProductInputAmountActivity buyScreen(int i) {
        ProductDetailActivity d = detail(i);
        click(d.findViewById(R.id.product_detail_buy));
        ProductInputAmountActivity in = follow(d, ProductInputAmountActivity.class);
        settle();
        return in;
    }

    /** Taps the red-packet row, picks row i on the red-packet screen and brings the choice back; returns that screen's list. */
    static ListView pickRedPacket(ProductInputAmountActivity in, int i) {
        tap(in.findViewById(R.id.coupon_name));
        Intent pick = next(in);
        // The picker is started with the very intent the amount screen sent, and its result goes
        // back through receiveResult, so the choice lands as if the picker had returned.
        CouponsActivity coupons = start(CouponsActivity.class, pick);
        settle();
        ListView packets = (ListView) coupons.findViewById(R.id.coupons_list);
        shadowOf(packets).performItemClick(i);
        shadowOf(in).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        return packets;
    }

    @Test
    public void buyWithARedPacketPlacesTheOrder() {
        State.User u = login("13900000001");
        u.poolAmount = 200000;
        ProductInputAmountActivity in = buyScreen(0);
        // The 200000 fen wallet shows as 2000.00, and two red packets can be used.
        assertEquals("2000.00) 2个红包可用", text(in, R.id.qianbaoyue) + " " + text(in, R.id.coupon_name));
        type(in, R.id.editText_amount, "1000");
        assertEquals("2.68元", text(in, R.id.textView_income));

        ListView packets = pickRedPacket(in, 0);
        assertEquals("新手红包  10.00元", packets.getAdapter().getItem(0));
        assertEquals(2, packets.getAdapter().getCount());
        assertEquals("新手红包 (已选)", text(in, R.id.coupon_name));

        tap(in.findViewById(R.id.button_buy));
        View pay = ((DialogFragment) in.getSupportFragmentManager().findFragmentByTag("pro")).getView();
        assertEquals("1000元 10元 2.68元", text(pay, R.id.dialog_paymoney_TPayMoney) + " " + text(pay, R.id.dialog_paymoney_TCoupon)
                + " " + text(pay, R.id.dialog_paymoney_TProfit));
        click(pay.findViewById(R.id.dialog_paymoney_RPay));
        settle();
        assertEquals(DingGouOverActivity.class.getName(), next(in).getComponent().getClassName());
        State.Order o = server.orders.get(0);
        // The 10-yuan packet keeps the order at 100000 fen but makes the payment 99000, leaving
        // 101000 in the wallet; the product's remaining amount falls by 100000 to 37900000.
        assertEquals(Arrays.asList(100000L, 99000L, 101000L, 37900000L), Arrays.asList(o.orderAmount, o.payAmount, u.poolAmount, server.product("1").remainAmount));
        // The packet marked used is the one whose id the order records.
        assertTrue(server.redPackets.stream().anyMatch(rp -> rp.used && rp.id.equals(o.userRedPacketIds)));
    }

    @Test
    public void buyIsRefusedBelowTheMinimumOffTheStepAboveTheWalletAndAboveTheMaxQuota() {
        login("13900000001").poolAmount = 6000000;
        // The property call fails while the buy screen opens, so the screen has no wallet balance
        // at first.
        server.down.add("/openapi/user/property/v2");
        ProductInputAmountActivity in = buyScreen(2);       // 稳盈30天: 500 yuan up in steps of 100, at most 50000
        server.down.clear();
        type(in, R.id.editText_amount, "500");
        tap(in.findViewById(R.id.button_buy));
        assertEquals("网络状态不好，请检查网络", ShadowToast.getTextOfLatestToast());   // no wallet balance yet: asked for again
        settle();
        // After the retry, the 6000000 fen wallet shows as 60000.00.
        assertEquals("60000.00)", text(in, R.id.qianbaoyue));
        type(in, R.id.editText_amount, "450");
        tap(in.findViewById(R.id.button_buy));
        // 450 is not a multiple of 100 and is refused by toast.
        assertEquals("请输入起投金额100的倍数金额", ShadowToast.getTextOfLatestToast());
        type(in, R.id.editText_amount, "400");
        tap(in.findViewById(R.id.button_buy));
        // 400 is a multiple of 100 but under the 500 minimum, and is refused in a dialog rather
        // than a toast.
        assertEquals("不能小于最小投资金额500元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(in, R.id.editText_amount, "55000");
        tap(in.findViewById(R.id.button_buy));
        // 55000 is over the 50000 single-order limit.
        assertEquals("不能超过单笔限额", ShadowToast.getTextOfLatestToast());
        type(in, R.id.editText_amount, "70000");
        tap(in.findViewById(R.id.button_buy));
        // 70000 is within the limits but over the wallet; confirming the dialog opens the recharge
        // screen.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        PreRechargeActivity recharge = follow(in, PreRechargeActivity.class);
        settle();
        // The hint carries the shortfall: 70000 − 60000 = 10000.
        assertEquals("10000.0", ((TextView) recharge.findViewById(R.id.precharge_et)).getHint().toString());
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void buyAboveTheWalletRechargesTheShortfallAndPlacesTheOrder() throws Exception {
        State.User u = login("13900000001");
        u.poolAmount = 30000;
        // Attestation 1 marks the user as verified, the state the bind-card flow leaves, so the
        // recharge does not stop for the verification dialog.
        u.attestation = 1;
        ProductInputAmountActivity in = buyScreen(2);
        type(in, R.id.editText_amount, "1000");
        tap(in.findViewById(R.id.button_buy));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        PreRechargeActivity recharge = follow(in, PreRechargeActivity.class);
        settle();
        // The button recharges the 700-yuan gap between the 300-yuan wallet and the 1000-yuan
        // order, and the page then reports the order placed.
        click(recharge.findViewById(R.id.precharge_bt));
        assertTrue(openPage(recharge).contains("订购成功"));
        // The order is 100000 fen and the wallet ends at 0: the 30000 already there plus the 70000
        // recharged all went into the order.
        assertEquals(Arrays.asList(100000L, 0L), Arrays.asList(server.orders.get(0).orderAmount, u.poolAmount));
    }

    @Test
    public void aRateCouponRaisesTheIncomeAndTheOrdersRateButNotThePrice() {
        State.User u = login("13900000001");
        u.poolAmount = 200000;
        ProductInputAmountActivity in = buyScreen(1);       // 新手专享30天: 10% + 1% for 30 days
        // Row 1 of the picker is the +1.00% rate coupon.
        assertEquals("加息券  +1.00%", pickRedPacket(in, 1).getAdapter().getItem(1));
        type(in, R.id.editText_amount, "1000");
        // Worked: 1000 × 12% × 30 / 365 is 9.863, shown as 9.86.
        assertEquals("9.86元", text(in, R.id.textView_income));
        tap(in.findViewById(R.id.button_buy));
        click(((DialogFragment) in.getSupportFragmentManager().findFragmentByTag("pro")).getView().findViewById(R.id.dialog_paymoney_RPay));
        settle();
        State.Order o = server.orders.get(0);
        // The coupon raises the order's rate to 0.12 but leaves both amounts at 100000 fen.
        assertEquals(Arrays.asList(100000L, 100000L, 0.12), Arrays.asList(o.orderAmount, o.payAmount, o.rate));
    }

    @Test
    public void buyNeedsALoginTheAgreementTickedAndTheServersYes() {
        ProductDetailActivity d = detail(0);
        click(d.findViewById(R.id.product_detail_buy));
        // Without a login, the buy button goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(d).getComponent().getClassName());

        login("13900000001").poolAmount = 200000;
        ProductInputAmountActivity in = buyScreen(0);
        type(in, R.id.editText_amount, "100");
        pickRedPacket(in, 0);                               // 新手红包: for orders from 500 yuan
        tap(in.findViewById(R.id.button_buy));
        View pay = ((DialogFragment) in.getSupportFragmentManager().findFragmentByTag("pro")).getView();
        // The first tap unticks the agreement, so paying is refused by toast; the second tap ticks
        // it again and the request goes to the server.
        tap(pay.findViewById(R.id.dialog_paymoney_BCheck));
        tap(pay.findViewById(R.id.dialog_paymoney_RPay));
        assertEquals("请勾选借款服务协议", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.dialog_paymoney_BCheck));
        tap(pay.findViewById(R.id.dialog_paymoney_RPay));
        settle();
        // The server refuses a 100-yuan order that carries the 500-yuan packet, and neither a next
        // screen nor an order follows.
        assertEquals("未达到红包使用金额500元", ShadowToast.getTextOfLatestToast());
        assertNull(next(in));
        assertTrue(server.orders.isEmpty());
    }

    @Test
    public void finishedProductsListUnderTheirFilterAndCannotBeBought() {
        MainActivity a = start(MainActivity.class, null);
        a.findViewById(R.id.main_tab1).performClick();
        settle();
        click(a.findViewById(R.id.shaixuan));
        // btd picks finished products and bt confirms; the request then carries status -1.
        click(popup().getContentView().findViewById(R.id.btd));
        click(popup().getContentView().findViewById(R.id.bt));
        settle();
        assertEquals("-1", server.requests.get("/api/product/list").get("status"));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.sp_recycler1);
        assertEquals(Arrays.asList("稳盈60天"), rows(list, R.id.productfragment_product_name));
        click(row(list, 0).findViewById(R.id.layout_root));
        ProductDetailActivity d = follow(a, ProductDetailActivity.class);
        settle();
        // A finished product's detail screen has its buy button disabled.
        assertFalse(d.findViewById(R.id.product_detail_buy).isEnabled());
    }

    @Test
    public void discoverBannersAndPlatformImagesOpenTheirPages() throws IOException {
        MainActivity a = start(MainActivity.class, null);
        a.findViewById(R.id.main_tab2).performClick();
        settle();
        RecyclerView banners = ((SuperRecyclerView) a.findViewById(R.id.sp_recycler1)).getRecyclerView();
        // Banners appear in the server's order; row 1 opens a page titled 安全保障.
        assertEquals(Arrays.asList("新手福利", "安全保障", "邀请好友"), rows(banners, R.id.bannername));
        click(row(banners, 1));
        assertTrue(openPage(a).contains("<title>安全保障</title>"));

        MoreActivity more = start(MoreActivity.class, null);
        click(more.findViewById(R.id.more_platform));
        PlatformActivity platform = follow(more, PlatformActivity.class);
        settle();
        RecyclerView images = ((SuperRecyclerView) platform.findViewById(R.id.sp_recycler1)).getRecyclerView();
        assertEquals(Arrays.asList("平台数据", "公司资质"), rows(images, R.id.bannername));
        // Platform images are tapped through their rl child view, and row 1 opens a page titled
        // 公司资质.
        click(row(images, 1).findViewById(R.id.rl));
        assertTrue(openPage(platform).contains("<title>公司资质</title>"));
    }
}
