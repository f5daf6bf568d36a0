/* Stand-in for the Gravity Engine SDK's logger (cn.belnoro.android.utils.GELog), handing on to android.util.Log. */
package cn.belnoro.android.utils;

import android.util.Log;

public class GELog {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
