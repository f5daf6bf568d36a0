/* Stand-in for the download SDK's start step (com.ss.android.downloadlib.addownload.DownloadStarter; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload;

public interface DownloadStarter {
    void startDownload();
}
