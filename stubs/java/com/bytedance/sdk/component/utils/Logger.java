/* Stand-in for the ad SDK's logger. */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger {
    public static void logThrowable(Throwable throwable) {
        Log.w("SdkLogger", throwable);
    }

    public static void logError(Throwable throwable) {
        Log.e("SdkLogger", "error", throwable);
    }

    public static void error(Throwable throwable) {
        Log.e("SdkLogger", "error", throwable);
    }
}
