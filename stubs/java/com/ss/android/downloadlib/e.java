/* Stand-in for the download SDK's event forwarder (obfuscated com.ss.android.downloadlib.e; no behaviour). */
package com.ss.android.downloadlib;

import java.util.concurrent.ConcurrentHashMap;

public class e {
    public static void g(e target, ConcurrentHashMap map, int reason) {
    }
}
