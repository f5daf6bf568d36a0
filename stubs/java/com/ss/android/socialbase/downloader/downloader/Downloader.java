/* Stand-in for the download SDK's downloader (knows no downloads; listener calls have no behaviour). */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    public static Downloader getInstance(Context context) {
        return INSTANCE;
    }

    public int getDownloadId(String url, String packageName) {
        return 0;
    }

    public DownloadInfo getDownloadInfo(int downloadId) {
        return null;
    }

    public DownloadInfo findDownloadInfo(String url, String packageName) {
        return null;
    }

    public boolean isInvalidDownload(DownloadInfo info) {
        return false;
    }

    public void removeListeners(int downloadId) {
    }

    public void setListener(int downloadId, Object listener) {
    }

    public void setListenerWithNotify(int downloadId, Object listener, boolean notify) {
    }
}
