/*
 * Process-wide guest session backed by the "guest_prefs" preferences. getInstance creates it once,
 * and the constructor restores loginModel from saved values. VisitorLoginCallback writes new
 * values, and getUserDisplayId builds a label directly from the preferences rather than from
 * loginModel.
 */
package com.ixvavik.rc.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvavik.rc.network.model.VisitorLoginModel;

/**
 * 游客会话单例，管理登录态与 SharedPreferences 读写。
 */
public final class VisitorSession {

    private static final String PREF_NAME = "guest_prefs";
    static final String KEY_GUEST_ID = "guest_id";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_USER_NAME = "user_name";
    static final String KEY_IS_BIND = "is_bind";
    static final String KEY_SID = "sid";

    public static VisitorSession instance;

    /**
     * Only the first caller's context is used. Once the instance exists, contexts passed later are
     * ignored.
     */
    public static VisitorSession getInstance(Context context) {
        if (instance == null) {
            synchronized (VisitorSession.class) {
                if (instance == null) {
                    instance = new VisitorSession(context);
                }
            }
        }
        return instance;
    }

    public final Context appContext;
    public final SharedPreferences prefs;

    public VisitorLoginModel loginModel;

    public VisitorSession(Context context) {
        this.appContext = context.getApplicationContext();
        this.prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // 本地已有登录信息时恢复登录态
        if (prefs.getInt(KEY_GUEST_ID, 0) <= 0 && prefs.getInt(KEY_USER_ID, 0) <= 0) {
            return;
        }
        loginModel = new VisitorLoginModel(prefs.getInt(KEY_USER_ID, 0), prefs.getInt(KEY_GUEST_ID, 0),
                prefs.getString(KEY_USER_NAME, "游客"), prefs.getBoolean(KEY_IS_BIND, false),
                prefs.getString(KEY_SID, ""));
    }

    /**
     * 获取用于展示的用户ID；未登录时返回"未登录"。
     */
    public String getUserDisplayId() {
        // 优先使用登录后分配的user_id，如果为0则使用guest_id
        int displayId = prefs.getInt(KEY_USER_ID, 0);
        // user_id is used when positive, otherwise guest_id. A result of 0 from both means not
        // logged in.
        if (displayId <= 0) {
            displayId = prefs.getInt(KEY_GUEST_ID, 0);
        }

        if (displayId > 0) {
            // 检查是否已绑定
            boolean isBind = prefs.getBoolean(KEY_IS_BIND, false);
            // The user id is shown only when the account is bound. For example, bound user 34
            // gives "用户ID: 34", and guest 12 with user 0 gives "ID: 12".
            if (isBind && prefs.getInt(KEY_USER_ID, 0) > 0) {
                return "用户ID: " + prefs.getInt(KEY_USER_ID, 0);
            } else {
                return "ID: " + prefs.getInt(KEY_GUEST_ID, 0);
            }
        } else {
            return "未登录";
        }
    }
}
