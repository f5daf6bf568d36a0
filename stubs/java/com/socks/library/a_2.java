// Stand-in for the KLog logging library's internal printer com.socks.library.a_2 (its obfuscated name):
// a(tag, level, msg[, throwable]) hands on to android.util.Log; a null tag logs as "KLog".
package com.socks.library;

import android.util.Log;

public class a_2 {
    public static void a(String tag, int level, String msg) {
        a(tag, level, msg, null);
    }

    public static void a(String tag, int level, String msg, Throwable throwable) {
        String logTag = tag == null ? "KLog" : tag;
        switch (level) {
            case 2:
                Log.d(logTag, msg, throwable);
                break;
            case 3:
                Log.i(logTag, msg, throwable);
                break;
            case 4:
                Log.w(logTag, msg, throwable);
                break;
            case 5:
                Log.e(logTag, msg, throwable);
                break;
            default:
                Log.v(logTag, msg, throwable);
        }
    }
}
