/*
 * Receives the app configuration result: a failure is only logged, and a success starts an update
 * check through UpdateManager when the stored context is an Activity.
 */
package com.ixvavik.rc;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ixvavik.rc.manager.UpdateManager;
import com.ixvavik.rc.network.interfaces.AppConfigApi;
import com.ixvavik.rc.network.model.AppConfigModel;

public final class AppConfigCallback implements AppConfigApi.Callback {
    public final Context context;

    public AppConfigCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailed(int code, String message) {
        Log.w("AIRcApplication", "\u5e94\u7528\u914d\u7f6e\u62c9\u53d6\u5931\u8d25: " + code + " " + message);
    }

    @Override
    public final void onSuccess(AppConfigModel appConfigModel) {
        Log.d("AIRcApplication", "\u5e94\u7528\u914d\u7f6e\u62c9\u53d6\u6210\u529f\uff0c\u68c0\u67e5\u66f4\u65b0");
        Context context = this.context;
        if (context instanceof Activity) {
            // UpdateManager needs an Activity, so any other kind of context skips the update check
            // entirely.
            new UpdateManager((Activity) context).checkUpdate(1);
        }
    }
}
