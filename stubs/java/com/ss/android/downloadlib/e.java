/* Stand-in for the download SDK's event forwarder (obfuscated com.ss.android.downloadlib.e; no behaviour). */
package com.ss.android.downloadlib;

import java.util.concurrent.ConcurrentHashMap;

public class e {
    private static final e INSTANCE = new e();

    public static e b() {
        return INSTANCE;
    }

    /** Reports an app's install (no behaviour). */
    public void l(String packageName) {
    }

    /** Adds a download's fields to an event (none here). */
    public static void e(com.ss.android.socialbase.downloader.l.qp downloadInfo, org.json.JSONObject extra) {
    }

    public static void g(e target, ConcurrentHashMap map, int reason) {
    }
}
