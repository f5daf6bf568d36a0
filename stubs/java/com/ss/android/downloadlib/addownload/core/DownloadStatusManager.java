/* Stand-in for the download SDK's item store (com.ss.android.downloadlib.addownload.core.DownloadStatusManager; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload.core;

import com.ss.android.downloadad.api.entity.DownloadItem;

public class DownloadStatusManager {
    public static final DownloadStatusManager instance = new DownloadStatusManager();

    public void updateItem(DownloadItem item) {
        DownloadItemCacheHolder.instance.addItem(item);
    }
}
