// Stand-in for the Umeng analytics SDK's com.umeng.commonsdk.UMConfigure (init and switches); it logs only.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static final String TAG = "UMConfigure";
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Ignores context and pushSecret and only logs, whereas the Umeng SDK's init starts the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d(TAG, "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.d(TAG, "log enabled " + enabled);
    }

    public static void setEncryptEnabled(boolean enabled) {
        Log.d(TAG, "encrypt enabled " + enabled);
    }
}
