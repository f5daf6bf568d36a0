/* Stand-in for the download SDK's app-download starter (obfuscated socialbase.appdownloader.c; no behaviour). */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class c {
    public void a(Context context, int code, boolean force) {
    }

    /** Starts the pending download (no behaviour). */
    public void c() {
    }
}
