/*
 * Drives the account screens end to end under Robolectric, acting as a user does (typing,
 * clicking, ticking), then checks what the app shows (toasts, finished screens, dialogs), what the
 * test server's state holds and what UserUtil has stored. The helpers build on each other: smsCode
 * walks the image-code popup to get an SMS code, passwordLogin opens a new login screen and
 * submits it, registeredAndLoggedIn registers on the server directly and logs in through the UI,
 * and assertStoredUser checks the local user against the server's user and token records. Answers
 * to requests are handled on the main looper, so results are awaited with waitFor and not asserted
 * right after a click. AppTest resets the server and clears the stored user before each test, so
 * every test creates its own account.
 */
package com.belvifen.kqjr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ShunJun.shunxin.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvifen.kqjr.activity.AssetDetailsActivity;
import com.belvifen.kqjr.activity.ChangePasswordActivity;
import com.belvifen.kqjr.activity.CheckUpdateActivity;
import com.belvifen.kqjr.activity.LoginActivity;
import com.belvifen.kqjr.activity.MainActivity;
import com.belvifen.kqjr.activity.MoreActivity;
import com.belvifen.kqjr.activity.RegisterActivity;
import com.belvifen.kqjr.activity.ResetPassWordActivity;
import com.belvifen.kqjr.activity.SetAndChangeNickname;
import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.utils.UserUtil;
import com.belvifen.kqjr.widget.dialog.CommonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import standin.State;

/** The account jobs: register, log in, reset and change password, token refresh, nickname, update, logout. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)     // Fresco decodes into a reused bitmap, which only the native graphics honour
public class AccountTest extends AppTest {
    /**
     * PHONE has 11 digits, the length the screens accept; phoneLengthChecks uses a 10-digit number
     * to see it refused.
     */
    static final String PHONE = "13800138000", PW = "secret123";

    /** Robolectric marks no window visible unless told; a popup's image (Fresco) loads only in a visible window. */
    @Before
    public void visibleWindows() {
        // Set before each test so windows count as visible; without it the image-code picture
        // never loads and the wait in smsCode times out.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
    }

    @After
    public void defaultWindows() {
        // Cleared after each test so the setting does not carry into other test classes run in the
        // same JVM.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
    }

    /** Asks for an SMS code as a user does: get-code, the image code (shown, and read off the stand-in) into the popup, 确定. */
    String smsCode(View getCode, String phone) {
        // click also runs the looper once, so the popup is already showing when popup() fetches
        // the latest one.
        click(getCode);
        PopupWindow p = popup();
        assertTrue(p.isShowing());
        // Waits for two things: the server has issued an image code for this phone, and the
        // popup's image view holds a picture; reading the code any earlier would give null.
        waitFor(() -> server.imageCodes.containsKey(phone)
                && ((SimpleDraweeView) p.getContentView().findViewById(R.id.sd_image)).getHierarchy().hasImage());
        ((TextView) p.getContentView().findViewById(R.id.et_yanzhengma)).setText(server.imageCodes.get(phone));
        // Confirming with the right image code is what makes the server issue the SMS code; the
        // popup closing is the sign that the request went through.
        click(p.getContentView().findViewById(R.id.queren));
        waitFor(() -> !p.isShowing());
        // The SMS code is read from the server's state because no message is really sent.
        return server.smsCodes.get(phone);
    }

    /** Password login on a fresh login screen; returns the screen. */
    static LoginActivity passwordLogin(String phone, String password) {
        // A null intent opens the login screen with empty fields; each call builds a new activity,
        // so screens from earlier calls in the same test stay alive.
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.accountlogonactivity_phone, phone);
        type(a, R.id.accountlogonactivity_password, password);
        // Only submits: callers decide whether to wait for success (the screen finishing) or for
        // an error toast.
        click(a.findViewById(R.id.accountloginactivity_ok));
        return a;
    }

    /**
     * The account is created on the server directly, skipping SMS, and logged in through the UI;
     * the method returns only once the login screen has finished.
     */
    void registeredAndLoggedIn() {
        server.register(PHONE, PW);
        LoginActivity a = passwordLogin(PHONE, PW);
        waitFor(a::isFinishing);
    }

    /** The stored user is the stand-in's user for phone, with a live access token and its refresh token. */
    void assertStoredUser(String phone) {
        Table_user u = UserUtil.getLoginedUser();
        assertNotNull(u);
        assertEquals(phone, u.getPhone());
        assertEquals(server.users.get(phone).id, u.getUserId());
        // access returns null for a token the server does not know, which covers tokens revoked by
        // a password change or replaced by a refresh.
        State.Token t = server.access(u.getAccess_token());
        assertNotNull(t);
        assertEquals(u.getUserId(), t.userId);
        // The stored refresh token must be the one paired with the stored access token, so a stale
        // pair left after a refresh fails here.
        assertEquals(t.refresh_token, u.getRefresh_token());
    }

    /**
     * Returns null while no dialog with this tag has been added or while it has no view yet, so
     * callers can poll it with waitFor.
     */
    static View dialogView(FragmentActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return d == null ? null : d.getView();
    }

    @Test
    public void registerThenLoggedInAutomatically() {
        LoginActivity l = start(LoginActivity.class, null);
        type(l, R.id.accountlogonactivity_phone, PHONE);
        click(l.findViewById(R.id.textView_register_pwd));
        // Robolectric records the started intent without starting the screen; next(l) takes the
        // intent so the phone typed on the login screen travels to the register screen.
        RegisterActivity a = start(RegisterActivity.class, next(l));
        assertEquals(PHONE, text(a, R.id.restactivity_phone));
        String code = smsCode(a.findViewById(R.id.restactivity_get_code), PHONE);
        type(a, R.id.restactivity_yanzengma, code);
        type(a, R.id.restactivity_password, PW);
        // The agreement box is ticked with tick, since click would fail on a view with no click
        // listener.
        tick(a.findViewById(R.id.checkBox));
        click(a.findViewById(R.id.restactivity_ok));
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("注册成功"));
        // Registration both stores the password on the server and leaves the user logged in
        // locally, with no separate login step.
        assertEquals(PW, server.users.get(PHONE).password);
        assertStoredUser(PHONE);
    }

    @Test
    public void passwordLogin() {
        server.register(PHONE, PW);
        // An unregistered number and a wrong password give different toasts; after both the screen
        // stays open and no user is stored.
        LoginActivity a = passwordLogin("13900000000", PW);
        waitForToast("该手机号尚未注册");
        a = passwordLogin(PHONE, "wrong-pw");
        waitForToast("账号或密码输入错误,请重新输入!");
        assertFalse(a.isFinishing());
        assertNull(UserUtil.getLoginedUser());

        a = passwordLogin(PHONE, PW);
        waitFor(a::isFinishing);
        assertTrue(ShadowToast.showedToast("登陆成功"));
        assertStoredUser(PHONE);
    }

    @Test
    public void smsLogin() {
        server.register(PHONE, PW);
        LoginActivity a = start(LoginActivity.class, null);
        tick(a.findViewById(R.id.login_tab_message));
        type(a, R.id.f_loginMessage_phone, PHONE);
        String code = smsCode(a.findViewById(R.id.f_loginMessage_get_code), PHONE);
        type(a, R.id.f_loginMessage_Code, code);
        // Marking the code-check path down makes the server answer 503, and the app shows that
        // status code in a toast.
        server.down.add("/api/user/checkMSG");
        click(a.findViewById(R.id.f_loginMessage_ok));
        waitForToast("request failed , reponse's code is : 503");
        server.down.clear();
        // tap waits a second first, because this button ignores a tap that comes too soon after
        // the previous one.
        tap(a.findViewById(R.id.f_loginMessage_ok));
        waitFor(a::isFinishing);
        assertStoredUser(PHONE);
    }

    @Test
    public void resetPasswordFromLogin() {
        server.register(PHONE, PW);
        LoginActivity l = start(LoginActivity.class, null);
        type(l, R.id.accountlogonactivity_phone, PHONE);
        click(l.findViewById(R.id.textView_forgetpwd));
        ResetPassWordActivity r = start(ResetPassWordActivity.class, next(l));
        assertEquals(PHONE, text(r, R.id.restactivity_phone));
        type(r, R.id.restactivity_yanzengma, smsCode(r.findViewById(R.id.restactivity_get_code), PHONE));
        type(r, R.id.setpwdactivity_password, "newpass456");
        type(r, R.id.setpwdactivity_password_again, "newpass456");
        click(r.findViewById(R.id.restactivity_ok));
        waitFor(r::isFinishing);
        assertTrue(ShadowToast.showedToast("密码重置成功"));

        // After the reset the old password is refused and the new one logs in, so the change
        // happened on the server and not only on the screen.
        LoginActivity old = passwordLogin(PHONE, PW);
        waitForToast("账号或密码输入错误,请重新输入!");
        assertFalse(old.isFinishing());
        LoginActivity now = passwordLogin(PHONE, "newpass456");
        waitFor(now::isFinishing);
        assertStoredUser(PHONE);
    }

    @Test
    public void changePasswordFromMore() {
        registeredAndLoggedIn();
        // Kept to show afterwards that the server revoked the token that was in use before the
        // change.
        String oldToken = UserUtil.getLoginedAssetsToken();
        MoreActivity m = start(MoreActivity.class, null);
        click(m.findViewById(R.id.more_password));
        ChangePasswordActivity c = start(ChangePasswordActivity.class, next(m));
        click(c.findViewById(R.id.changepassword));
        ResetPassWordActivity r = start(ResetPassWordActivity.class, next(c));
        // The reset screen is filled with the logged-in user's phone without it being typed on any
        // of the three screens.
        assertEquals(PHONE, text(r, R.id.restactivity_phone));
        type(r, R.id.restactivity_yanzengma, smsCode(r.findViewById(R.id.restactivity_get_code), PHONE));
        type(r, R.id.setpwdactivity_password, "changed789");
        type(r, R.id.setpwdactivity_password_again, "changed789");
        click(r.findViewById(R.id.restactivity_ok));
        waitFor(r::isFinishing);
        assertEquals("changed789", server.users.get(PHONE).password);
        // A password change revokes the old access token on the server and also logs the user out
        // locally.
        assertNull(server.access(oldToken));
        assertNull(UserUtil.getLoginedUser());
    }

    @Test
    public void nickname() {
        registeredAndLoggedIn();
        MoreActivity m = start(MoreActivity.class, null);
        click(m.findViewById(R.id.more_nickname));
        SetAndChangeNickname a = start(SetAndChangeNickname.class, next(m));
        // The save button has no id to find it by; it is the title bar's third child (index 2), so
        // reordering the title bar's children breaks this lookup.
        View save = ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(2);   // 保存
        // A name of blanks only is refused locally with a toast.
        type(a, R.id.et_nickname, "   ");
        click(save);
        assertTrue(ShadowToast.showedToast("请设置昵称"));
        // Reset so that the count checked at the end covers only toasts shown after this point.
        ShadowToast.reset();
        type(a, R.id.et_nickname, "小明");
        click(save);
        waitFor(a::isFinishing);
        assertEquals("小明", server.users.get(PHONE).nickName);
        // Exactly one toast after the reset: the saved name's answer, so the blank name earlier
        // made no request whose answer would add a toast.
        assertEquals(1, ShadowToast.shownToastCount());   // one answer: the blank name sent nothing
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestResent() {
        registeredAndLoggedIn();
        String old = UserUtil.getLoginedAssetsToken();
        // expiresAt 0 makes the server treat the current access token as expired, so the next
        // request needs a refresh.
        server.access(old).expiresAt = 0;
        // The amount is kept in hundredths: 12345 is shown as "123.45".
        server.users.get(PHONE).poolAmount = 12345;
        AssetDetailsActivity a = start(AssetDetailsActivity.class, null);
        // The value appearing means the rejected request was resent with a refreshed token and its
        // answer shown.
        waitFor(() -> "123.45".equals(text(a, R.id.asset_pool)));
        // The stored token changed, and the check below confirms the new access and refresh tokens
        // are stored as a matching pair.
        assertNotEquals(old, UserUtil.getLoginedAssetsToken());
        assertStoredUser(PHONE);
        server.access(UserUtil.getLoginedAssetsToken()).expiresAt = 0;
        MainActivity m = start(MainActivity.class, null);
        tick(m.findViewById(R.id.main_tab3));
        waitFor(() -> text(m, R.id.textView_total_assets).length() > 0);
        // settle lets every request in flight finish and every answer be handled before the toast
        // check below.
        settle();
        assertFalse(ShadowToast.showedToast("网络状态不好，请检查网络"));   // the resent request alone answers
    }

    @Test
    public void invalidGrantLogsTheUserOut() {
        registeredAndLoggedIn();
        start(MainActivity.class, null);
        // With all server tokens gone the refresh fails as well, and the app logs the user out
        // instead of retrying.
        server.tokens.clear();
        AssetDetailsActivity a = start(AssetDetailsActivity.class, null);
        waitFor(() -> UserUtil.getLoginedUser() == null);
        // The asset field stays empty because no request for the logged-out user succeeded.
        assertEquals("", text(a, R.id.asset_pool));
    }

    @Test
    public void updateCheck() throws IOException {
        MoreActivity m = start(MoreActivity.class, null);
        click(m.findViewById(R.id.more_update));
        CheckUpdateActivity a = start(CheckUpdateActivity.class, next(m));
        click(a.findViewById(R.id.update_activity_ok));
        // With the server's default version the check finds nothing newer and only shows a toast.
        waitForToast("已是最新");
        // Raising the server's version and notes makes the same button open the update dialog with
        // exactly these texts.
        server.version.app_version = "1.1";
        server.version.notes = "修复若干问题";
        click(a.findViewById(R.id.update_activity_ok));
        waitFor(() -> dialogView(a, CommonDialog.TAG) != null);
        View d = dialogView(a, CommonDialog.TAG);
        assertEquals("1.1", ((TextView) d.findViewById(R.id.d_update_Tverson)).getText().toString());
        assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.textView_message)).getText().toString());
        // tap rather than click, since the dialog button ignores quick taps; the download
        // completes before the install intent is started.
        tap(d.findViewById(R.id.button_left));          // update: the stand-in's file is downloaded, then installed
        waitForToast("下载完成");
        // The install request is an ACTION_VIEW intent for an APK file, caught by next(a) instead
        // of opening an installer.
        Intent install = next(a);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file the intent points at must have the same bytes as the file the server serves, so
        // the whole download was written.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/standin/pages/download/kqjr.apk")),   // what app_url served
                Files.readAllBytes(Paths.get(install.getData().getPath())));
    }

    @Test
    public void logoutFromMore() {
        registeredAndLoggedIn();
        MoreActivity m = start(MoreActivity.class, null);
        // Exit opens a confirmation dialog; no wait is needed because logging out after confirming
        // happens without a request.
        click(m.findViewById(R.id.more_exit));
        View d = dialogView(m, CommonDialog.TAG);
        click(d.findViewById(R.id.button_right));
        assertTrue(m.isFinishing());
        assertNull(UserUtil.getLoginedUser());
    }

    /** The get-code countdown: a second tap while it runs sends nothing; after 60 s the button works again. */
    @Test
    public void countdownBlocksASecondSmsRequest() {
        RegisterActivity a = start(RegisterActivity.class, null);
        type(a, R.id.restactivity_phone, PHONE);
        View getCode = a.findViewById(R.id.restactivity_get_code);
        // The first request succeeds, which closes the popup and starts the countdown on the
        // get-code button.
        smsCode(getCode, PHONE);
        PopupWindow first = popup();
        // Two seconds of looper time let the countdown tick, so the label changes to its counting
        // form.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(a, R.id.restactivity_get_code).startsWith("重发("));
        click(getCode);
        // While counting, a click creates no new popup: the latest popup is still the first one,
        // and it is closed.
        assertSame(first, popup());
        assertFalse(first.isShowing());
        // Sixty more seconds let the countdown finish; the label goes back and a click opens a new
        // popup again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(a, R.id.restactivity_get_code));
        click(getCode);
        assertTrue(popup() != first && popup().isShowing());
    }

    /** Wrong codes: a wrong image code sends no SMS and keeps the popup; a wrong SMS code registers nobody. */
    @Test
    public void wrongCodesAreRefused() {
        RegisterActivity a = start(RegisterActivity.class, null);
        type(a, R.id.restactivity_phone, PHONE);
        click(a.findViewById(R.id.restactivity_get_code));
        PopupWindow p = popup();
        waitFor(() -> server.imageCodes.containsKey(PHONE));
        ((TextView) p.getContentView().findViewById(R.id.et_yanzhengma)).setText(server.imageCodes.get(PHONE) + "1");
        // One character is appended to the real image code, so it is wrong whatever the code is.
        click(p.getContentView().findViewById(R.id.queren));
        waitForToast("图形验证码错误");
        assertTrue(p.isShowing());
        // No SMS code was issued for any phone, and the popup stays open for another try.
        assertTrue(server.smsCodes.isEmpty());
        click(p.getContentView().findViewById(R.id.cancel));

        // This code was never issued, so registration is refused and the server has no user
        // afterwards.
        type(a, R.id.restactivity_yanzengma, "123456");
        type(a, R.id.restactivity_password, PW);
        tick(a.findViewById(R.id.checkBox));
        click(a.findViewById(R.id.restactivity_ok));
        waitForToast("短信验证码错误");
        assertFalse(a.isFinishing());
        assertTrue(server.users.isEmpty());
    }

    /** Phone numbers not 11 long are refused on each screen before any popup or request. */
    @Test
    public void phoneLengthChecks() {
        RegisterActivity r = start(RegisterActivity.class, null);
        // An empty phone gets its own toast, separate from the format toast.
        click(r.findViewById(R.id.restactivity_get_code));
        assertTrue(ShadowToast.showedToast("请先输入手机号"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Ten digits are refused before any popup exists: popup() is still null because none was
        // created in this test.
        type(r, R.id.restactivity_phone, "1380013800");
        click(r.findViewById(R.id.restactivity_get_code));
        assertTrue(ShadowToast.showedToast("手机号输入的格式有误,请重新输入!"));
        assertNull(popup());

        // The SMS-login tab checks length with a different message from the register and password
        // screens.
        LoginActivity l = start(LoginActivity.class, null);
        tick(l.findViewById(R.id.login_tab_message));
        type(l, R.id.f_loginMessage_phone, "1380013800");
        type(l, R.id.f_loginMessage_Code, "123456");
        click(l.findViewById(R.id.f_loginMessage_ok));
        assertTrue(ShadowToast.showedToast("手机号长度不是11位"));
        ShadowToast.reset();
        // Exactly one toast after the reset shows the password login stopped at the phone check
        // and sent no request.
        passwordLogin("1380013800", PW);
        assertTrue(ShadowToast.showedToast("手机号输入的格式有误,请重新输入!"));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
