/* Stand-in for the download SDK's dialog click task (com.ss.android.downloadlib.ClickEventTask; called members only, no behaviour). */
package com.ss.android.downloadlib;

import android.util.Log;

public class ClickEventTask implements Runnable {
    public final String downloadUrl;

    public ClickEventTask(v downloadSdk, String downloadUrl, long id, int valid, Object eventInfo, Object extra) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void run() {
        Log.d("ClickEventTask", "click " + downloadUrl);
    }
}
