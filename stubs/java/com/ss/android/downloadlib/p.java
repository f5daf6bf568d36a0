/* Stand-in for the download SDK's notification icon fetch task (obfuscated com.ss.android.downloadlib.p): fetches nothing. */
package com.ss.android.downloadlib;

public class p implements Runnable {
    public final int downloadId;
    public final String iconUrl;

    public p(int downloadId, com.ss.android.socialbase.appdownloader.nr.d iconLoader, int type, String iconUrl) {
        this.downloadId = downloadId;
        this.iconUrl = iconUrl;
    }

    @Override
    public void run() {
    }
}
