/*
 * Static shared state: a default AdDownloadHelper built with 0, an application Context, and a
 * lazily created DelegateHolder (mode 7) wrapping the "npth" SharedPreferences.
 */
package com.bytedance.support.feedback;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.PluginHelper;
import com.ixvavik.rc.database.OppoOpenIdProvider;
import com.ss.android.downloadlib.addownload.bridge.DelegateHolder;

public abstract class NpthHelper {

    public static final AdDownloadHelper defaultCache =  new AdDownloadHelper(0);
    public static long lastUpdateTime;
    public static OppoOpenIdProvider dbHelper;
    public static Context appContext;
    public static DelegateHolder npthConfig = null;
    /**
     * appContext must be assigned before the first call, because it is passed straight to
     * PluginHelper.getSharedPreferences.
     */
    public static DelegateHolder getNpthInstance() {
        if (npthConfig == null) {
            synchronized (NpthHelper.class) {
                Context context = NpthHelper.appContext;
                DelegateHolder config = new DelegateHolder(7);
                config.delegate = PluginHelper.getSharedPreferences(context, "npth", 0);
                npthConfig = config;
            }
        }
        return npthConfig;
    }

}
