/* Stand-in for the download SDK's per-download settings (com.ss.android.socialbase.downloader.setting.DownloadSetting; called members only, no behaviour). */
package com.ss.android.socialbase.downloader.setting;

import org.json.JSONObject;

public class DownloadSetting extends JSONObject {
    public static DownloadSetting obtain(int downloadId) {
        return new DownloadSetting();
    }

    public int getInt(String key, int defaultValue) {
        return optInt(key, defaultValue);
    }
}
