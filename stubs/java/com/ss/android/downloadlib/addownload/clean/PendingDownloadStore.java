/* Stand-in for the download SDK's pending clean-space store (com.ss.android.downloadlib.addownload.clean.PendingDownloadStore; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload.clean;

import java.util.concurrent.ConcurrentHashMap;

public class PendingDownloadStore {
    public static final PendingDownloadStore instance = new PendingDownloadStore();
    public final ConcurrentHashMap<String, Object> pendingItems = new ConcurrentHashMap<>();

    public static PendingDownloadStore getInstance() {
        return instance;
    }
}
