/* Stand-in for the download SDK's context holder (obfuscated socialbase.downloader.downloader.qp): nt() and f() are the context it was given. */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class qp {
    public static Context context;

    /** Keeps the application context and the listeners the host registers. */
    public static final java.util.List<Object> listeners = new java.util.ArrayList<>();

    public static void b(Context appContext) {
        context = appContext;
    }

    public static void b(Object listener) {
        listeners.add(listener);
    }

    /** The download id of a URL and save path (none: 0). */
    public static int b(String url, String savePath) {
        return 0;
    }

    public static Context nt() {
        return context;
    }

    public static Context f() {
        return context;
    }

    private static java.util.concurrent.ExecutorService cpuPool;

    /** The SDK's CPU task pool. */
    public static synchronized java.util.concurrent.ExecutorService v() {
        if (cpuPool == null) {
            cpuPool = java.util.concurrent.Executors.newCachedThreadPool();
        }
        return cpuPool;
    }
}
