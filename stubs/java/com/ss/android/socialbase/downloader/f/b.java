/* Stand-in for the download SDK's logger (obfuscated socialbase.downloader.f.b): nr(tag, message) logs an error, iz(tag, message) a debug line. */
package com.ss.android.socialbase.downloader.f;

import android.util.Log;

public class b {
    public static void nr(String tag, String message) {
        Log.e(tag, message);
    }

    public static void iz(String tag, String message) {
        Log.d(tag, message);
    }
}
