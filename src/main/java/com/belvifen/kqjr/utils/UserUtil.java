package com.belvifen.kqjr.utils;

import android.app.Application;

import com.belvifen.kqjr.db.Table_user;
import com.belvifen.kqjr.event.UserExitLoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * The logged-in user: at most one row of Table_user in the xUtils database "kqjr.db".
 * getLoginedUser() hands out one shared instance, so a caller may change it and pass it back to
 * SaveAndUpdateUser (as AuthenticatorListener.updateOAuthToken does).
 */
public class UserUtil {

    private static final String TAG = UserUtil.class.getSimpleName();

    private static Table_user user;
    /**
     * The application the shared instance was read for; a new application reads the table again.
     */
    private static Application userApp;

    private static DbManager getDb() {
        return x.getDb(new DbManager.DaoConfig().setDbName("kqjr.db").setDbVersion(1));
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static Table_user getLoginedUser() {
        if (userApp != x.app()) {
            userApp = x.app();
            try {
                user = getDb().findFirst(Table_user.class);
            } catch (DbException e) {
                LogUtil.e(TAG, "read user: " + e);
                user = null;
            }
        }
        return user;
    }

    /**
     * Makes u the logged-in user, replacing any other stored user.
     */
    public static void SaveAndUpdateUser(Table_user u) {
        try {
            getDb().delete(Table_user.class);
            getDb().saveOrUpdate(u);
        } catch (DbException e) {
            LogUtil.e(TAG, "save user: " + e);
        }
        user = u;
        userApp = x.app();
    }

    /**
     * Logs the user out: the stored user is deleted and UserExitLoginEvent is posted.
     */
    public static void exitLoginedUser() {
        try {
            getDb().delete(Table_user.class);
        } catch (DbException e) {
            LogUtil.e(TAG, "delete user: " + e);
        }
        user = null;
        userApp = x.app();
        EventBus.getDefault().post(new UserExitLoginEvent());
    }

    public static boolean isLogined() {
        return getLoginedUser() != null;
    }

    public static String getLoginedUserId() {
        Table_user u = getLoginedUser();
        return u == null ? null : u.getUserId();
    }

    public static String getLoginedAssetsToken() {
        Table_user u = getLoginedUser();
        return u == null ? null : u.getAccess_token();
    }

    public static String getRefresh_token() {
        Table_user u = getLoginedUser();
        return u == null ? null : u.getRefresh_token();
    }
}
