/*
 * Handles the result of the ad configuration request. On failure it logs the code and message,
 * then still calls initializeWithStrategy so preloading starts even without a new configuration.
 * On success it stores the configuration string, encrypted, under "ad_strategy" in the private
 * "andaimhxj_data" preferences. It then asks AdStrategyManager to refresh, starts preloading, and,
 * if the context is a MainActivity, posts a MainAdRunnable of type 1 to its UI thread so the home
 * page reloads its banner. Each of these ad steps has its own try, so an exception in one does not
 * skip the later ones.
 */
package com.ixvavik.rc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.ixvavik.ad.gromore.manager.AdPreloadManager;
import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.network.interfaces.AdConfigApi;
import com.ixvavik.rc.ui.activity.MainActivity;

public final class AdConfigCallback implements AdConfigApi.Callback {
    public final AIRcApplication application;
    /**
     * Used for the preferences and both ad managers; only a MainActivity context also gets the
     * home-page refresh on success.
     */
    public final Context context;

    public AdConfigCallback(AIRcApplication application, Context context) {
        this.application = application;
        this.context = context;
    }

    @Override
    public final void onFailed(int code, String message) {
        Log.w("AIRcApplication", "\u5e7f\u544a\u914d\u7f6e\u62c9\u53d6\u5931\u8d25: " + code + " " + message);
        Context context = this.context;
        try {
            // The exception is swallowed so a preload error does not escape from the failure
            // callback.
            AdPreloadManager.getInstance(context).initializeWithStrategy(context);
        } catch (Exception e) {}
    }

    @Override
    public final void onSuccess(String config) {
        Log.d("AIRcApplication", "\u5e7f\u544a\u914d\u7f6e\u62c9\u53d6\u6210\u529f");
        com.socks.library.a_2.a(null, 2, "fileName::andaimhxj_data::ad_strategy::" + config.toString());
        Context context = this.context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("andaimhxj_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // The strategy is stored encrypted; nothing is saved if encryption fails
            String encrypted = DebugLog.encrypt(DebugLog.getKey(), config);
            // An empty result, null or "", counts as a failed encryption; any value already stored
            // under ad_strategy is then left as it was.
            if (TextUtils.isEmpty(encrypted)) {
                com.socks.library.a_2.a(null, 5, "\u52a0\u5bc6\u5931\u8d25\uff0c\u672a\u4fdd\u5b58 key: ad_strategy");
            } else {
                editor.putString("ad_strategy", encrypted);
                // apply() writes to disk asynchronously, but the in-memory map read by getAll() on
                // the next line already holds the new value.
                editor.apply();
                com.socks.library.a_2.a("SP\u5185\u5bb9", 2, sharedPreferences.getAll().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This sits after the save attempt and outside its try, so it runs whether or not the
        // encrypted value was stored.
        AdStrategyManager.get(context).refreshStrategy();
        try {
            AdPreloadManager.getInstance(context).initializeWithStrategy(context);
        } catch (Exception e) {}
        try {
            if (context instanceof MainActivity) {
                MainActivity activity = (MainActivity) context;
                // Type 1 selects the banner-refresh branch of MainAdRunnable. runOnUiThread moves
                // that view work onto the main thread if this callback arrives on another thread.
                activity.runOnUiThread(new MainAdRunnable(activity, 1));
            }
        } catch (Exception e) {
            Log.e("AIRcApplication", "\u901a\u77e5MainActivity\u5237\u65b0\u9996\u9875\u5931\u8d25", e);
        }
    }
}
