/* Stand-in for the download SDK's item cache holder (com.ss.android.downloadlib.addownload.core.DownloadItemCacheHolder; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload.core;

public class DownloadItemCacheHolder {
    public static final DownloadItemCache instance = new DownloadItemCache();
}
