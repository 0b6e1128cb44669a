package com.belvifen.kqjr.utils;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.Toast;

/**
 * Fluent form checks: LoginCheckUtil.with(ctx).checkPhone(..).checkCode(..).complete(..).
 * The first failed check shows its message; the later checks and complete() then do nothing.
 */
public class LoginCheckUtil {

    public interface Complete {
        void complete();
    }

    private final Context context;
    private boolean failed;

    private LoginCheckUtil(Context context) {
        this.context = context;
    }

    public static LoginCheckUtil with(Context context) {
        return new LoginCheckUtil(context);
    }

    /**
     * The phone must be 11 digits.
     */
    public LoginCheckUtil checkPhone(String phone) {
        return check(phone != null && phone.matches("\\d{11}"), "手机号输入的格式有误,请重新输入!");
    }

    public LoginCheckUtil checkCode(String code) {
        return check(!StringUtil.isEmpty(code), "请输入验证码");
    }

    /**
     * The password must be 6 to 16 characters.
     */
    public LoginCheckUtil checkPassWordLength(String password) {
        return check(password != null && password.length() >= 6 && password.length() <= 16, "密码长度应为6-16位");
    }

    public LoginCheckUtil checkPassWordSame(String password, String again) {
        return check(password != null && password.equals(again), "两次输入的密码不一致");
    }

    /**
     * The agreement box must be ticked.
     */
    public LoginCheckUtil checkCheckBox(CheckBox checkBox) {
        return check(checkBox.isChecked(), "请阅读并勾选用户注册协议");
    }

    /**
     * Runs the callback only when every check passed.
     */
    public void complete(Complete complete) {
        if (!failed) {
            complete.complete();
        }
    }

    private LoginCheckUtil check(boolean ok, String message) {
        if (!failed && !ok) {
            failed = true;
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return this;
    }
}
