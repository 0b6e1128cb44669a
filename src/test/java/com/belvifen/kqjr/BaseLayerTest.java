/*
 * Calls the app's base-layer classes directly rather than through screens: building request
 * parameters and masking them in the log, finding a callback's result type, checking results,
 * chained input checks, the income formula, passing a product to a screen as JSON, saving and
 * clearing the stored user with its logout event, and a view binding. Results are read mostly from
 * Robolectric's toast and log records, which start empty in each test. The application context
 * serves every call that needs a Context.
 */
package com.belvifen.kqjr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.ShunJun.shunxin.R;
import com.alibaba.fastjson.JSON;
import com.belvifen.kqjr.activity.ChangePasswordActivity;
import com.belvifen.kqjr.activity.ResetPassWordActivity;
import com.belvifen.kqjr.activity.baseactivity.BaseActivity;
import com.belvifen.kqjr.bean.base.BaseResultBody;
import com.belvifen.kqjr.bean.valueobject.NewBaseResultBody;
import com.belvifen.kqjr.bean.valueobject.ProductVO;
import com.belvifen.kqjr.bean.valueobject.ProductVOa;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;
import com.belvifen.kqjr.http.HttpInterface;
import com.belvifen.kqjr.http.HttpParam;
import com.belvifen.kqjr.http.basecallback.BaseRequestCallBack;
import com.belvifen.kqjr.http.httpinterface.SMSHttpInterface;
import com.belvifen.kqjr.utils.IncomeCalculateUtil;
import com.belvifen.kqjr.utils.LoginCheckUtil;
import com.belvifen.kqjr.utils.ResultCheckUtil;
import com.belvifen.kqjr.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/** The rules of the base layer, through the app's own classes. */
public class BaseLayerTest extends AppTest {
    /**
     * The application context is enough for toasts and for building intents in these tests.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * An anonymous callback with empty bodies: it gives BaseRequestCallBack and getTClass a
     * concrete SMSHttpInterface, and its answers are ignored.
     */
    private static SMSHttpInterface sms() {
        return new SMSHttpInterface() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseResultBody baseResult, NewBaseResultBody result, int id) {
            }
        };
    }

    @Test
    public void requestParamsCarryClientFieldsAndBlankNullsAndMaskOnlyTheLoggedCopy() {
        HttpParam params = new HttpParam().put("phone", "13800000000").put("access_token", "secret-token")
                .put("imgVcode", null);
        // build_params is expected to add the client fields rom, channel and versionName next to
        // the caller's own entries.
        Map<String, String> sent = new BaseRequestCallBack(ctx, params, sms()).build_params();
        assertEquals("ANDROID_VERSION", sent.get("rom"));
        assertEquals("official", sent.get("channel"));
        assertEquals("1.0", sent.get("versionName"));
        assertEquals("13800000000", sent.get("phone"));
        assertEquals("secret-token", sent.get("access_token"));
        // A null value is sent as an empty string, not left out.
        assertEquals("", sent.get("imgVcode"));
        boolean logged = false;
        // Every log line is checked: none may hold the raw token and at least one must show it
        // masked, while the map that is sent keeps the real token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg.contains("secret-token"));
            logged |= item.msg.contains("access_token=***");
        }
        assertTrue(logged);
    }

    @Test
    public void resultTypeIsFoundThroughTheAnonymousSubclass() {
        HttpInterface<?> iface = sms();
        // The result type is read from the type argument of the anonymous class's interface, here
        // NewBaseResultBody.
        assertEquals(NewBaseResultBody.class, iface.getTClass());
    }

    @Test
    public void resultCheckPassesCodeOneAndShowsTheServerMessageOtherwise() {
        // Code 1 passes with no toast; any other code fails and shows the server's msg text
        // unchanged.
        assertTrue(ResultCheckUtil.check(ctx, JSON.parseObject("{\"code\":1,\"msg\":\"ok\"}", BaseResultBody.class)));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(ResultCheckUtil.check(ctx, JSON.parseObject("{\"code\":-1,\"msg\":\"余额不足\"}", BaseResultBody.class)));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginChecksStopAtTheFirstFailure() {
        List<String> done = new ArrayList<>();
        CheckBox box = new CheckBox(ctx);
        // The 10-digit phone fails first; the later code and checkbox checks add no toast and the
        // completion action does not run, leaving exactly one toast.
        LoginCheckUtil.with(ctx).checkPhone("1380000000").checkCode("").checkCheckBox(box).complete(() -> done.add("x"));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("手机号输入的格式有误,请重新输入!", ShadowToast.getTextOfLatestToast());
        // A 5-character password fails the length check, which accepts 6 to 16 characters per its
        // message.
        LoginCheckUtil.with(ctx).checkPhone("13800000000").checkPassWordLength("12345").complete(() -> done.add("x"));
        assertEquals("密码长度应为6-16位", ShadowToast.getTextOfLatestToast());
        box.setChecked(true);
        // Every check passes: the toast count stays at 2 and the action runs exactly once.
        LoginCheckUtil.with(ctx).checkPhone("13800000000").checkCode("1234").checkPassWordLength("123456")
                .checkPassWordSame("123456", "123456").checkCheckBox(box).complete(() -> done.add("ok"));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(List.of("ok"), done);
    }

    @Test
    public void incomeIsAmountTimesRateTimesDaysOverAYear() {
        // Worked: 1000 × 0.08 × 365 / 365 = 80, and 1000 × 0.08 × 30 / 365 = 6.5753…, expected as
        // 6.58, so the result is rounded to two decimals; an empty amount gives 0.
        assertEquals(80.0, IncomeCalculateUtil.calculate("1000", "0.08", "365"), 0);
        assertEquals(6.58, IncomeCalculateUtil.calculate("1000", "0.08", "30"), 0);
        assertEquals(0.0, IncomeCalculateUtil.calculate("", "0.08", "30"), 0);
    }

    @Test
    public void aProductRowTravelsAsJsonAndIsReadBackAsTheProduct() {
        ProductVOa.InvestmentPageVOBean.ContentBean row = JSON.parseObject(
                "{\"id\":7,\"name\":\"稳盈30天\",\"rate\":0.085,\"deadline\":30,\"minQuota\":10000,\"stepQuota\":10000}",
                ProductVOa.InvestmentPageVOBean.ContentBean.class);
        // Written into the intent as JSON from the list row type, then read back as ProductVO, so
        // the two beans must use the same field names.
        Intent intent = BaseActivity.putJsonDataToIntent(row, new Intent(ctx, BaseActivity.class));
        // get() without setup builds the activity without creating it, which is enough to read its
        // intent.
        ProductVO product = Robolectric.buildActivity(BaseActivity.class, intent).get().getIntentJsonObject(ProductVO.class);
        assertEquals("稳盈30天", product.getName());
        assertEquals(0.085, product.getRate(), 0);
        assertEquals(30, product.getDeadline());
        assertEquals(10000, product.getStepQuota());
    }

    /**
     * Counts each UserExitLoginEvent posted while it is registered.
     */
    public static class ExitListener {
        int exits;

        @Subscribe
        public void onEvent(UserExitLoginEvent e) {
            exits++;
        }
    }

    @Test
    public void theStoredUserIsSavedReadAndExited() {
        Table_user u = new Table_user();
        u.setUserId("u1");
        u.setPhone("13800000000");
        u.setAccess_token("a1");
        u.setRefresh_token("r1");
        // Saving one user, then reading each field back through UserUtil, shows the save is seen
        // at once by every getter.
        UserUtil.SaveAndUpdateUser(u);
        assertTrue(UserUtil.isLogined());
        assertEquals("u1", UserUtil.getLoginedUserId());
        assertEquals("a1", UserUtil.getLoginedAssetsToken());
        assertEquals("r1", UserUtil.getRefresh_token());

        ExitListener listener = new ExitListener();
        // Registered only around exitLoginedUser, so exactly one event is counted for one exit.
        EventBus.getDefault().register(listener);
        UserUtil.exitLoginedUser();
        EventBus.getDefault().unregister(listener);
        assertFalse(UserUtil.isLogined());
        assertNull(UserUtil.getLoginedUserId());
        assertEquals(1, listener.exits);
    }

    @Test
    public void generatedBindingIsFoundThroughItsBinder() {
        ChangePasswordActivity a = start(ChangePasswordActivity.class,
                new Intent(ctx, ChangePasswordActivity.class).putExtra("phone", "13800000000"));
        // The click reaches the activity's handler only if the generated binding was found and
        // bound; the next intent then targets the reset screen and forwards the phone.
        click(a.findViewById(R.id.changepassword));
        Intent next = next(a);
        assertEquals(ResetPassWordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
    }
}
