package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.WebActivity;
import com.belvifen.kqjr.utils.UserUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.Request;
import okhttp3.Response;

import standin.StandInServer;
import standin.State;

/** Base of the app's tests: a fresh stand-in server state, no stored user, and waiting helpers. */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected State server;

    @Before
    public void freshServer() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        server = StandInServer.state();
        UserUtil.exitLoginedUser();
    }

    /** Runs the main looper (where answers arrive) until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started last (and clears it from the queue). */
    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen that the given one started last, which must be of class cls. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent intent = next(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.showedToast(text));
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no request is in flight and every answer has been handled. */
    public static void settle() {
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Registers the phone in the stand-in (unless it is there) and logs it in on the app's login screen. */
    public State.User login(String phone) {
        State.User u = server.users.containsKey(phone) ? server.users.get(phone) : server.register(phone, "pw123456");
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.accountlogonactivity_phone, phone);
        type(a, R.id.accountlogonactivity_password, u.password);
        click(a.findViewById(R.id.accountloginactivity_ok));
        waitFor(a::isFinishing);
        return u;
    }

    /** Follows from's WebActivity and fetches the page its WebView loads (Robolectric's loads none); returns the page. */
    public static String openPage(Activity from) throws IOException {
        WebActivity w = follow(from, WebActivity.class);
        String url = shadowOf((WebView) w.findViewById(R.id.web_webview)).getLastLoadedUrl();
        try (Response r = OkHttpUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    /** The text of view id in every row of the list, each row bound by the list's own adapter. */
    public static List<String> rows(RecyclerView rv, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) l.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        return l;
    }

    public static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the views ids, in order. */
    public static List<String> texts(Activity a, int... ids) {
        List<String> l = new ArrayList<>();
        for (int id : ids) l.add(text(a, id));
        return l;
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** A tap a second after the last one (some buttons ignore quicker taps). */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(v);
    }

    /** Clicks a radio button or check box (they have no click listener for click() to see). */
    public static void tick(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Scrolls the list to its end and pulls it up past the footer, as a finger does. */
    public static void pullUp(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        waitFor(() -> !rv.canScrollVertically(1));
        pull(rv, -1);
    }

    /** Pulls up for the next page while the stand-in fails path: the rows loaded stay; then the page is asked for again and comes. */
    public void failedPageIsAskedForAgain(RecyclerView rv, String path, int rowsAfter) {
        int rows = rv.getAdapter().getItemCount();
        server.down.add(path);
        pullUp(rv);
        waitForToast("网络状态不好，请检查网络");
        assertEquals(rows, rv.getAdapter().getItemCount());
        server.down.clear();
        pullUp(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == rowsAfter);
    }

    /** Pulls the list down past the header, as a finger does, and lets the answer come: the header must be gone again. */
    public static void refreshEnds(RecyclerView rv) {
        rv.scrollToPosition(0);
        waitFor(() -> !rv.canScrollVertically(-1));
        pull(rv, 1);
        settle();
        assertEquals(0f, rv.getTranslationY(), 0f);
    }

    /** A drag of 250 px on the list's SpringView, down (1) or up (-1). */
    private static void pull(RecyclerView rv, int direction) {
        View spring = (View) rv.getParent();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 250}, {MotionEvent.ACTION_UP, 250}};
        for (int[] m : moves) spring.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, 300 + direction * m[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
