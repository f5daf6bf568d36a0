/* Stand-in for the download SDK's tool helpers (obfuscated com.ss.android.downloadlib.l.b; no behaviour). */
package com.ss.android.downloadlib.l;

public class b {
    public static boolean N(String packageName) {
        return false;
    }
}
