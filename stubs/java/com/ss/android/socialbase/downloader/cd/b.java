/* Stand-in for the download SDK's per-download settings (obfuscated socialbase.downloader.cd.b): no settings. */
package com.ss.android.socialbase.downloader.cd;

public class b {
    public static b b(int downloadId) {
        return new b();
    }

    public int b(String key, int defaultValue) {
        return defaultValue;
    }

    public int iz(String key) {
        return 0;
    }
}
