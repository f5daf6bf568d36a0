/*
 * Handles the guest login result. On success it saves the ids, name, bind flag and sid to the
 * VisitorSession preferences, sets session.loginModel, and passes the model to
 * DownloadServiceHelper.initGravityEngine. On failure nothing is stored.
 */
package com.ixvavik.rc.manager;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvavik.rc.network.interfaces.VisitorLoginApi;
import com.ixvavik.rc.network.model.VisitorLoginModel;

/**
 * 游客登录接口回调，解析结果并写入 VisitorSession 与 SharedPreferences，再转调外部回调。
 */
public final class VisitorLoginCallback implements VisitorLoginApi.Callback {

    public final VisitorSession session;
    public final com.ss.android.downloadlib.DownloadServiceHelper host;

    public VisitorLoginCallback(@NonNull VisitorSession session,
                                @Nullable com.ss.android.downloadlib.DownloadServiceHelper host) {
        this.session = session;
        this.host = host;
    }

    @Override
    public void onSuccess(VisitorLoginModel model) {
        // 存储到SharedPreferences
        SharedPreferences.Editor editor = session.prefs.edit();
        // A null name is saved as "游客" and a null sid as an empty string, matching the defaults
        // VisitorSession reads back. apply() updates the in-memory preferences at once and writes
        // to disk later, so getUserDisplayId sees the new ids right away.
        editor.putInt(VisitorSession.KEY_GUEST_ID, model.getGuestid());
        editor.putInt(VisitorSession.KEY_USER_ID, model.getUserid());
        editor.putString(VisitorSession.KEY_USER_NAME, model.getName() != null ? model.getName() : "游客");
        editor.putBoolean(VisitorSession.KEY_IS_BIND, model.isIsbind());
        editor.putString(VisitorSession.KEY_SID, model.getSid() != null ? model.getSid() : "");
        editor.apply();

        // 保存到单例
        session.loginModel = model;

        com.ss.android.downloadlib.DownloadServiceHelper.initGravityEngine(model);
    }

    @Override
    public void onFailed(int code, String message) {
        // host is used only here, as a condition for the log. A failure leaves the saved session
        // as it was.
        if (host != null) {
            Log.w("AIRcApplication", "游客登录失败: " + code + " " + message);
        }
    }
}
