/* Stand-in for the GroMore mediation Kuaishou adapter's logger (to android.util.Log). */
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
