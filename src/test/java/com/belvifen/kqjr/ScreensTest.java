/*
 * Robolectric tests that click through the app's screens against an in-process server and check
 * which screen each tap starts, which fragment each tab shows, what figures and extras arrive, and
 * that answers arriving after a screen is gone do no harm. Most tests register and log in a user
 * through the inherited server and login helpers, start an activity, and then move through it with
 * opens, shown and productRow. opens advances the shadow clock before every click, so taps made in
 * a row by one test land a second apart. accountTab and productRow wait on the main looper until
 * the data from the server is on screen before they read it.
 */
package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.*;
import com.belvifen.kqjr.activity.fragment.*;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.StandInServer;
import standin.State;

public class ScreensTest extends AppTest {
    /**
     * Phone number and password registered by every test that needs a logged-in user;
     * moreRowsOpenTheirScreensAndExitLogsOut expects PHONE back as the change-password screen's
     * phone extra.
     */
    static final String PHONE = "13800000001", PW = "abc123";

    /** Clicks v (a second after the last click), checks the screen it starts, and starts that screen. */
    static <T extends Activity> T opens(Activity from, View v, Class<T> target) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(v);
        Intent i = next(from);
        // The intent must name the exact target class, so a subclass or a different screen with
        // the same layout fails here.
        assertEquals(target.getName(), i.getComponent().getClassName());
        T screen = start(target, i);
        settle();                       // its answers handled without a crash
        return screen;
    }

    /** The fragment in the activity that is added and not hidden. */
    static Fragment shown(FragmentActivity a) {
        // Fails if more than one fragment is added and visible at once, and returns null when none
        // is, so callers' instanceof checks fail in that case too.
        Fragment shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isAdded() && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void tabsShowTheirFragmentsAndTheAccountTabAsksForLogin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = main.get();
        assertTrue(shown(a) instanceof NewerCanJoinFragment);
        opens(a, a.findViewById(R.id.main_newer_zone), NewerZoneActivity.class);
        // Tabs are tapped in the order 1, 2, 3, 0, so the expected index is (i + 1) % 4: i = 0
        // gives 1, i = 2 gives 3 (account), i = 3 gives 0 (home).
        int[] tabs = {R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab0};
        Class<?>[] fragments = {ProductFragment.class, MoreFragment.class, MyFragment.class, NewerCanJoinFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tick(a.findViewById(tabs[i]));
            settle();
            assertEquals((i + 1) % 4, a.getIndex());
            assertTrue(fragments[i].isInstance(shown(a)));
            // The 新手专区 entry is visible only on the home tab, which is the last tab tapped here (i
            // = 3), and gone on the other three.
            assertEquals(i == 3 ? View.VISIBLE : View.GONE, a.findViewById(R.id.main_newer_zone).getVisibility());
            if (i == 2) {               // back from the login screen without logging in: 首页, no new login screen
                LoginActivity login = follow(a, LoginActivity.class);
                // The main screen is paused and stopped before the back tap so that its restart
                // and resume run the same lifecycle calls as a real return from the login screen.
                main.pause().stop();
                click(((ViewGroup) login.findViewById(R.id.titleBar)).getChildAt(0));
                assertTrue(login.isFinishing());
                main.restart().resume();
                settle();
                assertEquals(0, a.getIndex());
                assertTrue(shown(a) instanceof NewerCanJoinFragment);
            }
        }
        // Confirms that the return from login to the home tab did not start a second login screen
        // or any other screen.
        assertEquals(null, next(a));
    }

    /** Starts the app on the account tab and waits for the user's figures. */
    static MainActivity accountTab() {
        MainActivity a = start(MainActivity.class, null);
        tick(a.findViewById(R.id.main_tab3));
        settle();
        // Waiting for the total-assets text ensures the user's figures have arrived from the
        // server before any row is clicked or read.
        waitFor(() -> text(a, R.id.textView_total_assets).length() > 0);
        return a;
    }

    @Test
    public void accountRowsOpenTheirScreens() {
        State.User u = server.register(PHONE, PW);
        // Pool amounts are in fen. With 150000 fen, one day earns 14 fen, and with 300000 fen the
        // next day earns 28 fen, so the total is 42 fen.
        u.poolAmount = 150000;
        server.advanceDays(1);          // 14 fen earned
        u.poolAmount += 150000;
        server.advanceDays(1);          // 28 fen earned today
        login(u.phone);
        MainActivity a = accountTab();
        Object[][] rows = {
                {R.id.mypurse, MyPurseActivity.class}, {R.id.propertytotal, AssetDetailsActivity.class},
                {R.id.recharge, BindCardActivity.class}, {R.id.re_identification, BindCardActivity.class},
                {R.id.re_investment, MyInvestmentActivity.class}, {R.id.re_coupon, CouponListTypeActivity.class},
                {R.id.re_bankcard, TradeDetailActivity.class}, {R.id.re_tradedetail, TradeDetailActivity.class},
                {R.id.more_set, MoreActivity.class}};
        for (Object[] row : rows) opens(a, a.findViewById((Integer) row[0]), (Class<? extends Activity>) row[1]);
        opens(a, ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(2), MessageActivity.class);

        Activity earnings = opens(a, a.findViewById(R.id.yesterday_earnings), EarningsDetailsActivity.class);
        // The earnings are total, today and yesterday: 0.14 + 0.28 = 0.42, 0.28 and 0.14 yuan,
        // following the two days added above.
        assertEquals("0.42 0.28 0.14", text(earnings, R.id.earnings_leiji) + " " + text(earnings, R.id.earnings_dangri)
                + " " + text(earnings, R.id.earnings_zuori));
        Activity withdraw = opens(a, a.findViewById(R.id.withdrawl), PreWithdrawlActivity.class);
        // Usable balance is the 300000 fen pool (3000.00) plus the 0.42 earned.
        assertEquals("3000.42 3", text(withdraw, R.id.prewithdrawl_can_use) + " " + text(withdraw, R.id.prewithdrawl_remaining));

        u.attestation = 1;              // card bound: recharge and 实名认证 go to their own screens
        // The user is changed only on the server, so the account tab is started again to fetch the
        // new attestation value.
        a = accountTab();
        assertEquals(1, opens(a, a.findViewById(R.id.recharge), PreRechargeActivity.class).getIntent().getIntExtra("attestation", 0));
        opens(a, a.findViewById(R.id.re_identification), CheckBindActivity.class);
    }

    @Test
    public void moreRowsOpenTheirScreensAndExitLogsOut() {
        login(server.register(PHONE, PW).phone);
        MoreActivity a = start(MoreActivity.class, null);
        Object[][] rows = {
                {R.id.more_nickname, SetAndChangeNickname.class}, {R.id.more_trade_password, RestPassWordActivity.class},
                {R.id.more_contract, CheckDianZiYuEActivity.class}, {R.id.more_platform, PlatformActivity.class},
                {R.id.more_update, CheckUpdateActivity.class}};
        for (Object[] row : rows) opens(a, a.findViewById((Integer) row[0]), (Class<? extends Activity>) row[1]);
        // A separate trade-password screen is set up, and its recorded request is cleared after
        // settling, so any later request to that path can come only from the restart.
        ActivityController<RestPassWordActivity> trade = Robolectric.buildActivity(RestPassWordActivity.class).setup();
        settle();
        server.requests.remove("/api/user/restPassWord");
        trade.pause().stop().restart().resume();        // back from another screen: the page and what was typed stay
        settle();
        // No request after the restart shows that coming back to the screen does not reload it or
        // clear what was typed.
        assertFalse(server.requests.containsKey("/api/user/restPassWord"));
        assertEquals(PHONE, opens(a, a.findViewById(R.id.more_password), ChangePasswordActivity.class).getIntent().getStringExtra("phone"));

        click(a.findViewById(R.id.more_exit));
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(CommonDialog.TAG);
        // The right button of the CommonDialog found by its tag confirms the exit, after which the
        // user must be logged out and the screen finishing.
        click(d.getDialog().findViewById(R.id.button_right));
        assertFalse(UserUtil.isLogined());
        assertTrue(a.isFinishing());
    }

    /** Clicks the row of a product list tab and checks the product screen it opens; returns that screen. */
    static ProductDetailActivity productRow(MainActivity a, int list, int position, int type, int productId, String name) {
        settle();
        View v = a.findViewById(list);
        // The list id may point to a SuperRecyclerView wrapper or to a plain RecyclerView, so the
        // inner RecyclerView is taken when the view is wrapped.
        RecyclerView rv = v instanceof SuperRecyclerView ? ((SuperRecyclerView) v).getRecyclerView() : (RecyclerView) v;
        rv.scrollToPosition(position);
        // A view holder exists only for a row that has been laid out, so the test scrolls first
        // and then waits for the row before clicking it.
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // The click goes to the row's layout_root child when it has one, because that view may
        // carry the listener; otherwise it goes to the whole row.
        click(row.findViewById(R.id.layout_root) != null ? row.findViewById(R.id.layout_root) : row);
        Intent i = next(a);
        assertEquals(ProductDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(type, i.getIntExtra("type", 0));
        assertEquals("" + productId, i.getStringExtra("product_id"));
        ProductDetailActivity d = start(ProductDetailActivity.class, i);
        assertEquals(name, d.getIntentJsonObject(ProductVO.class).getName());
        assertEquals(name, text(d, R.id.product_detail_name));
        // Only type 1 keeps the buy button enabled; the sold-out type 2 row must show a disabled
        // button.
        assertEquals(type == 1, d.findViewById(R.id.product_detail_buy).isEnabled());
        return d;
    }

    @Test
    public void productRowsOpenTheProductScreen() {
        MainActivity a = start(MainActivity.class, null);
        ProductDetailActivity d = productRow(a, R.id.sp_recyclernewerzone1, 0, 1, 1, "新手专享7天");  // 新手专区 list
        opens(d, d.findViewById(R.id.product_detail_buy), LoginActivity.class);                    // buying needs a login
        tick(a.findViewById(R.id.main_tab1));
        settle();
        // Position 3 on the product tab's list is product 4, which has type 2.
        productRow(a, R.id.sp_recycler1, 3, 2, 4, "稳盈90天");         // sold out: type 2
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.sp_recycler1)).getAdapter().getItemCount());  // each product once
    }

    @Test
    public void purchasePicksACoupon() {
        login(server.register(PHONE, PW).phone);
        MainActivity a = start(MainActivity.class, null);
        ProductDetailActivity d = productRow(a, R.id.sp_recyclernewerzone1, 1, 1, 2, "新手专享30天");
        ProductInputAmountActivity buy = opens(d, d.findViewById(R.id.product_detail_buy), ProductInputAmountActivity.class);
        CouponsActivity coupons = opens(buy, buy.findViewById(R.id.coupon_name), CouponsActivity.class);
        Intent pick = coupons.getIntent();
        assertEquals("2", pick.getStringExtra("productId"));
        ListView list = coupons.findViewById(R.id.coupons_list);
        // The list is read only after all three coupons that fit a 30-day product have arrived.
        waitFor(() -> list.getCount() == 3);            // 新手红包, 加息券, 现金券 fit a 30-day product
        shadowOf(list).performItemClick(1);
        assertTrue(coupons.isFinishing());
        Intent data = shadowOf(coupons).getResultIntent();
        // Clicking position 1 must return the server's second red packet, a 加息券 of 0.01 with type
        // 2 and no cash amount.
        assertEquals(server.redPackets.get(1).id, data.getStringExtra("respacketId"));
        assertEquals("加息券 0.01 2 0", data.getStringExtra("couponname") + " " + data.getDoubleExtra("jiaxi", 0)
                + " " + data.getIntExtra("respacketType", 0) + " " + data.getIntExtra("hongbaojine", -1));
        // The result is passed back with the same intent that started the coupon screen, so the
        // purchase screen handles it as the answer to its own request.
        shadowOf(buy).receiveResult(pick, Activity.RESULT_OK, data);
        assertEquals("加息券 (已选)", text(buy, R.id.coupon_name));
    }

    /** Screens left before their answers come: failed answers reach no detached tab, and the more tab stops listening. */
    @Test
    public void answersAfterTheScreenIsLeft() {
        // Both product list requests fail, so the answers that come after the screens are
        // destroyed are error answers.
        server.down.add("/api/product/raise");
        server.down.add("/api/product/complete");
        Fragment more;
        synchronized (StandInServer.class) {       // the stand-in answers nothing until the screens are gone
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            tick(main.get().findViewById(R.id.main_tab2));
            more = shown(main.get());
            ActivityController<MyInvestmentActivity> investments = Robolectric.buildActivity(MyInvestmentActivity.class).setup();
            tick(investments.get().findViewById(R.id.my_investment_tab2));
            main.pause().stop().destroy();
            investments.pause().stop().destroy();
        }
        settle();
        // After the failed answers are handled, the more tab's fragment must no longer be
        // registered on the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(more));
    }

    @Test
    public void investmentTabsShowTheirFragments() {
        login(server.register(PHONE, PW).phone);
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        // The holding tab is shown on start, so the loop taps tabs 1, 2 and 0 and ends back on the
        // first fragment.
        assertTrue(shown(a) instanceof HoldingFragment);
        int[] tabs = {R.id.my_investment_tab1, R.id.my_investment_tab2, R.id.my_investment_tab0};
        Class<?>[] fragments = {InvestmentDoneFragment.class, DoneFragment.class, HoldingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tick(a.findViewById(tabs[i]));
            settle();
            assertTrue(fragments[i].isInstance(shown(a)));
        }
    }
}
