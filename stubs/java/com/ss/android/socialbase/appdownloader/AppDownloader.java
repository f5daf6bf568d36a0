/* Stand-in for the download SDK's app downloader (knows no downloads). */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class AppDownloader {
    private static final AppDownloader INSTANCE = new AppDownloader();

    public static AppDownloader getInstance() {
        return INSTANCE;
    }

    public DownloadInfo getAppDownloadInfo(Context context, String url) {
        return null;
    }
}
