/*
 * Receives the app-config network result. On success it stores the model in AppConfigManager,
 * saves it as JSON in SharedPreferences and then forwards it. On failure it only forwards the code
 * and message, which leaves any earlier config in place.
 */
package com.ixvavik.rc.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ixvavik.rc.network.interfaces.AppConfigApi;
import com.ixvavik.rc.network.model.AppConfigModel;

/**
 * App 配置请求回调，将网络结果转为 AppConfigManager 状态并转调外部回调。
 */
public final class AppConfigCallback implements AppConfigApi.Callback {

    public final AppConfigManager manager;
    public final Context context;
    public final AppConfigApi.Callback callback;

    public AppConfigCallback(@NonNull AppConfigManager manager,
                             @NonNull Context context,
                             @NonNull AppConfigApi.Callback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(AppConfigModel config) {
        // manager.gson must already be set, which getInstance does, or toJson fails. The in-memory
        // config is updated before the save, so readers see it at once, and apply() writes it to
        // disk in the background.
        manager.config = config;
        // 统一使用 Gson 存储 JSON
        String configJson = manager.gson.toJson(config);

        SharedPreferences prefs = context.getSharedPreferences(AppConfigManager.PREF_NAME, Context.MODE_PRIVATE);
        prefs.edit().putString(AppConfigManager.PREF_KEY_CONFIG_JSON, configJson).apply();
        callback.onSuccess(config);
    }

    @Override
    public void onFailed(int code, String message) {
        callback.onFailed(code, message);
    }
}
