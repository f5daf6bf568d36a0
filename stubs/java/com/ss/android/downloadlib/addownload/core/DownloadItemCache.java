/* Stand-in for the download SDK's item cache (com.ss.android.downloadlib.addownload.core.DownloadItemCache; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload.core;

import com.ss.android.downloadad.api.entity.DownloadItem;

import java.util.concurrent.ConcurrentHashMap;

public class DownloadItemCache {
    public final ConcurrentHashMap<String, DownloadItem> items = new ConcurrentHashMap<>();

    public void addItem(DownloadItem item) {
        if (item.downloadUrl != null) {
            items.put(item.downloadUrl, item);
        }
    }
}
