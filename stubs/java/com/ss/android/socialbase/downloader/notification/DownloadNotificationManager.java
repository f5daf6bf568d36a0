/* Stand-in for the download SDK's notification manager (no notifications). */
package com.ss.android.socialbase.downloader.notification;

public class DownloadNotificationManager {
    private static final DownloadNotificationManager INSTANCE = new DownloadNotificationManager();

    public static DownloadNotificationManager getInstance() {
        return INSTANCE;
    }

    public void cancelNotification(int downloadId) {
    }
}
