/* Stand-in for the download SDK's per-download settings lookup (to the DownloadSetting stand-in). */
package com.ss.android.socialbase.downloader.settings;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

public class DownloadSettings {
    public static DownloadSetting get(int downloadId) {
        return DownloadSetting.obtain(downloadId);
    }
}
