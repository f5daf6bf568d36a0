/* Stand-in for the download SDK's per-download and global settings (obfuscated socialbase.downloader.cd.b): no settings. */
package com.ss.android.socialbase.downloader.cd;

public class b {
    public static b b(int downloadId) {
        return new b();
    }

    public static b b(org.json.JSONObject settings) {
        return new b();
    }

    public String qp(String key) {
        return null;
    }

    public org.json.JSONArray nr(String key) {
        return null;
    }

    public int b(String key, int defaultValue) {
        return defaultValue;
    }

    public int iz(String key) {
        return 0;
    }

    /** The SDK's global settings. */
    public static b qp() {
        return new b();
    }

    /** A global switch (off here). */
    public boolean b(String key) {
        return false;
    }
}
