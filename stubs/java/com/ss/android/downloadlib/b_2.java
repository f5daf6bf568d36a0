/* Stand-in for the download SDK's controller registry (obfuscated com.ss.android.downloadlib.b_2): b() is the single
   registry, a its main-thread handler, a(id) the download controller kept under an id (none are kept here), d(...) an ad download (logged). */
package com.ss.android.downloadlib;

import com.ss.android.downloadlib.addownload.q;

import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    public final ConcurrentHashMap<String, q> controllers = new ConcurrentHashMap<>();
    /** The main-thread handler. */
    public final android.os.Handler a = new android.os.Handler(android.os.Looper.getMainLooper());

    public static b_2 b() {
        return INSTANCE;
    }

    /** Starts the ad download of a URL (no behaviour: nothing is downloaded). */
    public void d(String url, long id, int scene, com.ss.android.b.b.qp.c eventConfig, com.ss.android.b.b.qp.a_2 controller,
            Object listener, com.ss.android.b.b.iz.n extras) {
        android.util.Log.d("DownloadSdk", "download " + url + " for ad " + id);
    }

    public q a(String id) {
        return id == null ? null : controllers.get(id);
    }
}
