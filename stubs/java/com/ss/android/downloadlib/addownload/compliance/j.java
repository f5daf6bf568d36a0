/* Stand-in for the download SDK's compliance event logger (obfuscated compliance.j; no behaviour). */
package com.ss.android.downloadlib.addownload.compliance;

public class j {
    public static void c(String event, long adId) {
    }

    public static void a(int code, long adId) {
    }
}
