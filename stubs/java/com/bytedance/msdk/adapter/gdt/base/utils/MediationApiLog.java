/* Stand-in for the GroMore mediation adapter's logger (to android.util.Log). */
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
