/* Stand-in for the download SDK's APK head-size callback (com.ss.android.downloadlib.addownload.ApkSizeCallback; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadad.api.entity.DownloadItem;

public class ApkSizeCallback {
    public final Object controller;
    public final int downloadId;
    public final String url;
    public final DownloadItem item;
    public final long downloadedBytes;
    public final DownloadStarter starter;

    public ApkSizeCallback(Object controller, int downloadId, String url, DownloadItem item, long downloadedBytes, DownloadStarter starter) {
        this.controller = controller;
        this.downloadId = downloadId;
        this.url = url;
        this.item = item;
        this.downloadedBytes = downloadedBytes;
        this.starter = starter;
    }
}
