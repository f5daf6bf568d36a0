/* Stand-in for the download SDK's deep-link checker (obfuscated com.ss.android.downloadlib.iz.b; no behaviour). */
package com.ss.android.downloadlib.iz;

public class b {
    public static int a;

    public static void a(com.ss.android.iz.b.iz.b model, int count) {
    }
}
