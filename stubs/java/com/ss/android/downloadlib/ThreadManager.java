/* Stand-in for the download SDK's thread manager (no behaviour). */
package com.ss.android.downloadlib;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
    private static final ThreadManager INSTANCE = new ThreadManager();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static ThreadManager getInstance() {
        return INSTANCE;
    }
}
