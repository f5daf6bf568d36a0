/* Stand-in for the ad SDK's logger (com.bytedance.sdk.component.utils.LogUtils; called members only, no behaviour). */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class LogUtils {
    public static void logException(Throwable throwable) {
        Log.d("LogUtils", "exception", throwable);
    }
}
