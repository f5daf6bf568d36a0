/* Stand-in for the download SDK's notification action service (DownloadHandlerService): a(...) handles nothing. */
package com.ss.android.socialbase.appdownloader;

import android.content.Context;

public class DownloadHandlerService {
    public static void a(Context context, com.ss.android.socialbase.downloader.l.qp downloadInfo, Object notificationHandler,
            com.ss.android.socialbase.downloader.yo.fm task) {
    }
}
