/* Stand-in for the download SDK's delayed start task after the clean-space step (com.ads.tasks.DelayedCleanupTask; called members only, no behaviour). */
package com.ads.tasks;

import com.ss.android.downloadlib.addownload.DownloadStarter;

public class DelayedCleanupTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public DelayedCleanupTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        ((DownloadStarter) this.target).startDownload();
    }
}
