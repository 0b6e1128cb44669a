package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ShunJun.shunxin.R;
import com.android.baselibrary.dialog.ProgressDialog;
import com.belvifen.kqjr.activity.CheckDianZiYuEActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.MyInvestmentActivity;
import com.belvifen.kqjr.activity.OderDetailActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.activity.fragment.HoldingFragment;
import com.belvifen.kqjr.activity.fragment.InvestmentDoneFragment;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import standin.StandInServer;
import standin.State;

public class InvestmentTest extends AppTest {

    /** A user logged in as LoginActivity leaves it (logging in is tested elsewhere). */
    private State.User login() {
        State.User u = server.register("13800000006", "secret6");
        State.Token t = server.issue(u);
        Table_user row = new Table_user();
        row.setUserId(u.id);
        row.setPhone(u.phone);
        row.setAccess_token(t.access_token);
        row.setRefresh_token(t.refresh_token);
        // Saving this row takes the place of the login screen: it holds the user id, phone and the
        // access and refresh tokens that the server's issue call returned, so the server accepts
        // them.
        UserUtil.SaveAndUpdateUser(row);
        return u;
    }

    /** A purchase as the buy flow places it (tested elsewhere): wallet topped up, then the order. */
    private State.Order buy(State.User u, int productId, long fen) {
        // The wallet is raised by exactly the order amount first, so the order is paid in full
        // from it; amounts are in fen, so 100000 is 1000.00 yuan.
        u.poolAmount += fen;
        return server.placeOrder(u, server.product("" + productId), fen, null);
    }

    /**
     * The e-contract answers the screens hand to HttpAsyncTask wait here until the test runs them,
     * so the test can act between two steps of a chain.
     */
    private static List<Runnable> holdContractSteps() {
        List<Runnable> steps = new ArrayList<>();
        // Robolectric's paused AsyncTask now hands each task's work to steps::add instead of
        // running it, so nothing in the chain moves until runSteps; the returned list is the same
        // one the executor keeps filling.
        ShadowPausedAsyncTask.overrideExecutor(steps::add);
        return steps;
    }

    private static void runSteps(List<Runnable> steps) {
        // Held steps run in list order on the test thread; idling the main looper afterwards
        // delivers their results to the screen, and that is where the next step of a chain gets
        // queued into the same list.
        for (Runnable r : steps) r.run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(MyInvestmentActivity a, Class<? extends Fragment> cls) {
        // Returns the list view of the first attached fragment of the given class; if none is
        // attached, the test fails with an AssertionError instead of getting null.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return (RecyclerView) f.getView().findViewById(R.id.sp_recycler1);
        throw new AssertionError("no " + cls);
    }

    /** Taps the row's 合同 and returns the url of the WebActivity it opens. */
    private static String openContract(MyInvestmentActivity a, View row) {
        click(row.findViewById(R.id.item_order_contract));
        // A one-slot array lets the lambda store the intent it polls for; the wait ends on the
        // first non-null next intent, which must then target WebActivity.
        Intent[] web = {null};
        waitFor(() -> (web[0] = next(a)) != null);
        assertEquals(WebActivity.class.getName(), web[0].getComponent().getClassName());
        return web[0].getStringExtra("url");
    }

    private String contractUrl(State.Order o) {
        // Exactly one contract token must exist when this runs; the expected URL joins the order's
        // contractId with that single token.
        assertEquals(1, server.contractTokens.size());
        return "https://sdk.yunhetong.com/sdk/viewsopen/m/contract_view_m.html?contractId=" + o.contractId
                + "&token=" + server.contractTokens.keySet().iterator().next();
    }


    @Test
    public void holdingOrderOpensItsDetail() {
        // 100000 fen is 1000 yuan, which the detail screen shows as 1000.00; product 1 is the
        // seven-day new-user product named in the row.
        State.Order o = buy(login(), 1, 100000);
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        RecyclerView rv = list(a, HoldingFragment.class);
        waitFor(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("新手专享7天", text(row, R.id.item_order_product_name));
        assertEquals("待还款", text(row, R.id.item_order_status));
        click(row);
        OderDetailActivity d = start(OderDetailActivity.class, next(a));
        View screen = d.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.textView_product_name).equals("新手专享7天"));
        assertEquals("1000.00", text(screen, R.id.textView_purchase_amount));
        assertEquals(o.serialNum, text(screen, R.id.textView_0rder_number));
        assertEquals("待还款", text(screen, R.id.textView_trading_state));
    }

    @Test
    public void repaidOrderMovesToRepaidWithItsContract() {
        State.Order o = buy(login(), 1, 100000);
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        waitFor(() -> list(a, HoldingFragment.class).getChildCount() == 1);
        StandInServer.advanceDays(8);   // the 7-day term, counted from the day after the purchase
        // The repaid tab is opened only after the clock has moved, so its load finds the order
        // already repaid.
        click(a.findViewById(R.id.my_investment_tab1));
        RecyclerView rv = list(a, InvestmentDoneFragment.class);
        waitFor(() -> rv.getChildCount() == 1);
        refreshEnds(rv);
        assertEquals("已还款", text(rv.getChildAt(0), R.id.item_order_status));
        String url = openContract(a, rv.getChildAt(0));
        assertEquals(contractUrl(o), url);
    }

    @Test
    public void contractButtonOpensTheContractView() throws Exception {
        State.Order o = buy(login(), 1, 100000);
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        RecyclerView rv = list(a, HoldingFragment.class);
        waitFor(() -> rv.getChildCount() == 1);
        String url = openContract(a, rv.getChildAt(0));
        assertEquals(contractUrl(o), url);
        // The page is fetched with the app's own OkHttp client, so the request goes wherever the
        // app's calls go; the page must carry the order's serial number.
        String page = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains(o.serialNum));
    }

    @Test
    public void finishedTabListsCompletedProducts() {
        login();
        StandInServer.advanceDays(10);   // the sale of 新手专享7天 ends
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        click(a.findViewById(R.id.my_investment_tab2));
        // This tab's list sits inside a SuperRecyclerView, so the inner RecyclerView is taken from
        // it; two finished products are expected, in this order.
        RecyclerView rv = ((SuperRecyclerView) a.findViewById(R.id.sp_recycler3)).getRecyclerView();
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("新手专享7天", text(rv.getChildAt(0), R.id.productfragment_product_name));
        assertEquals("稳盈60天", text(rv.getChildAt(1), R.id.productfragment_product_name));
    }

    @Test
    public void contractRowOfMoreSignsAContract() {
        // No user is logged in here; signing starts from MoreActivity's contract row and runs
        // through CheckDianZiYuEActivity.
        MoreActivity more = start(MoreActivity.class, null);
        click(more.findViewById(R.id.more_contract));
        start(CheckDianZiYuEActivity.class, next(more));
        // Polls until the server holds a contract with at least one signer; both checks are made
        // in one locked block, so a half-written contract cannot pass.
        waitFor(() -> {
            synchronized (StandInServer.class) {   // the server writes under this lock
                return !server.contracts.isEmpty() && !server.contracts.get(0).signers.isEmpty();
            }
        });
        State.Contract k = server.contracts.get(0);
        assertEquals(Arrays.asList("demo_user"), k.signers);
        assertEquals(Arrays.asList("demo_user"), k.partners);
        assertEquals("TEM1000585", k.templateId);
        assertEquals("Android测试Test", k.params.get("${PhoneNumber}"));
        // There are 13 template parameters in all: the phone-number one checked above and 12
        // holding the same plain value, with the LenderMoney key present.
        assertEquals(13, k.params.size());
        assertEquals(12, k.params.values().stream().filter("Android测试"::equals).count());
        assertTrue(k.params.containsKey("${LenderMoney}"));
    }

    @Test
    public void expiredTokenStopsTheChainAtTemplateContract() {
        // The steps are held before the screen starts, so its first call is captured as step one.
        List<Runnable> steps = holdContractSteps();
        start(CheckDianZiYuEActivity.class, null);
        waitFor(() -> steps.size() == 1);   // the token has come back
        StandInServer.advanceDays(1);       // and expires before the screen uses it
        // Running step one hands the now-expired token to the screen, which queues the
        // template-contract call as step two.
        runSteps(steps);
        waitFor(() -> steps.size() == 2);   // templateContract refused it
        // Only the second step runs here; the first has already run but stays in the list.
        runSteps(steps.subList(1, 2));
        assertTrue(server.contracts.isEmpty());
    }

    @Test
    public void refusedTokenOpensNoContract() {
        State.User u = login();
        buy(u, 1, 100000);
        buy(u, 2, 100000);
        StandInServer.advanceDays(8);              // the first order is repaid, the second still held
        server.contractPassword = "changed";       // the e-contract service no longer takes the app's password
        List<Runnable> steps = holdContractSteps();
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        RecyclerView holding = list(a, HoldingFragment.class);
        waitFor(() -> holding.getChildCount() == 1);
        click(holding.getChildAt(0).findViewById(R.id.item_order_contract));
        click(a.findViewById(R.id.my_investment_tab1));
        RecyclerView repaid = list(a, InvestmentDoneFragment.class);
        waitFor(() -> repaid.getChildCount() == 1);
        click(repaid.getChildAt(0).findViewById(R.id.item_order_contract));
        start(CheckDianZiYuEActivity.class, null);
        // Tapping 合同 in each tab queues one step each, and starting CheckDianZiYuEActivity adds a
        // third, so three steps wait before any of them runs.
        waitFor(() -> steps.size() == 3);
        runSteps(steps);
        // With the password refused, neither tab opens a screen.
        assertNull(next(a));
        assertNull(a.getSupportFragmentManager().findFragmentByTag(ProgressDialog.TAG));   // both tabs' waits ended
        assertEquals(2, server.contracts.size());   // only the two orders' own
    }

    @Test
    public void holdingListLoadsMorePagesThenSaysAllLoaded() {
        State.User u = login();
        // Eleven orders of 100 yuan each are one more than a first page of 10.
        for (int i = 0; i < 11; i++) buy(u, 1, 10000);
        MyInvestmentActivity a = start(MyInvestmentActivity.class, null);
        RecyclerView rv = list(a, HoldingFragment.class);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // The next page of this list is expected to be asked for again after a failed request,
        // ending with 11 rows.
        failedPageIsAskedForAgain(rv, "/openapi/orderform/record_list/v2", 11);
        pullUp(rv);
        waitForToast("已加载全部");
        assertEquals(11, rv.getAdapter().getItemCount());
        refreshEnds(rv);
        // A refresh reloads only the first page, so the count drops from 11 back to 10.
        assertEquals(10, rv.getAdapter().getItemCount());
    }
}
