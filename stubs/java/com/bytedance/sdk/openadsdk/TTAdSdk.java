// Stand-in for the Pangle/GroMore ad SDK's entry point com.bytedance.sdk.openadsdk.TTAdSdk:
// init and start always succeed (start answers on the main looper); no network, no real ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo;

import java.util.List;

public class TTAdSdk {
    private static final String TAG = "TTAdSdk";
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static final MediationManager MEDIATION_MANAGER = new MediationManager();
    private static TTAdConfig config;
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** What getMediationManager() hands back: the preload entry of the mediation layer. */
    public static class MediationManager {
        /**
         * This only logs the request count. The real mediation preload requests and caches ads for
         * the listed ad units, while this stub loads nothing.
         */
        public void preload(Activity activity, List<MediationPreloadRequestInfo> requests, int parallelNum, int requestIntervalS) {
            Log.d(TAG, "preload " + requests.size() + " request(s), parallel " + parallelNum);
        }
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        Log.d(TAG, "init appId=" + adConfig.appId + " appName=" + adConfig.appName);
    }

    public static void start(final Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.fail(4000, "init not called");
                return;
            }
            ready = true;
            callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static MediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }
}
