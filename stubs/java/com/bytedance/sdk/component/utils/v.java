/* Stand-in for the ad SDK's logger (obfuscated com.bytedance.sdk.component.utils.v): b logs a throwable. */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class v {
    public static void b(Throwable throwable) {
        Log.w("SdkLog", throwable);
    }
}
