/* Stand-in for the download SDK's global settings (settings JSON, UI factory) (no behaviour). */
package com.ss.android.downloadlib.addownload;

import com.ss.android.ad.api.ui.DownloadUIFactory;

import org.json.JSONObject;

public class DownloadSettings {
    public static JSONObject settingsJson = new JSONObject();
    public static DownloadUIFactory uiFactory;

    public static android.content.Context getContext() {
        return s.getContext();
    }

    public static DownloadUIFactory getDownloadUIFactory() {
        return uiFactory;
    }
}
