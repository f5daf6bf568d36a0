/*
 * Runs background work on one lazily created worker pool and posts work to the Android main
 * thread. submit and execute share the same executor field, so tasks from both wait in one queue
 * and run one at a time in order.
 */
package com.synovan.ks.adapter.core.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncUtil {

    public static final Random random = new Random();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created on first use by submit or execute. One core thread, one maximum thread and an
     * unbounded queue mean extra tasks wait instead of being rejected, and the 30-second
     * keep-alive does not retire that core thread.
     */
    public static volatile ThreadPoolExecutor executor = null;

    public static Future submit(Callable callable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        return executor.submit(callable);
    }


    public static void saveSampledTag(Context context, String tag) {
        // nextInt(100) gives 0 to 99, so only 0 to 4 pass and about 5 in 100 calls write the tag.
        // A null context writes nothing, and a failed write is printed and swallowed.
        if (context != null && random.nextInt(100) < 5) {
            try {
                context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("ks", tag).apply();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public static void execute(Runnable runnable) {
        if (executor == null) {
            executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
        }
        executor.execute(runnable);
    }

    public static void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

}
