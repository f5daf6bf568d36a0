/* Stand-in for the download SDK's utilities: parseExtraConfig gives the default config (no behaviour). */
package com.ss.android.downloadlib.utils;

import com.ss.android.downloadlib.addownload.model.ExtraConfig;

public class DownloadUtils {
    public static ExtraConfig parseExtraConfig(String extra) {
        return new ExtraConfig();
    }
}
