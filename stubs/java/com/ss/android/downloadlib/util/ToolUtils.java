/* Stand-in for the download SDK's tool helpers (com.ss.android.downloadlib.util.ToolUtils; called members only, no behaviour). */
package com.ss.android.downloadlib.util;

import android.os.Environment;
import android.os.Looper;

public class ToolUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isCleanSpaceEnabled(int downloadId) {
        return false;
    }

    public static long getExternalStorageSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
