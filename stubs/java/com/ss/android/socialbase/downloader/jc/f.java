/* Stand-in for the download SDK's text helper (obfuscated socialbase.downloader.jc.f): b hands the text on. */
package com.ss.android.socialbase.downloader.jc;

public class f {
    public static String b(String text) {
        return text;
    }

    /** Checks whether a download was installed (no behaviour). */
    public static void iz(com.ss.android.socialbase.downloader.l.qp download) {
    }
}
