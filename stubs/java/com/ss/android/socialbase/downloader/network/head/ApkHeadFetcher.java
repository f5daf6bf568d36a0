/* Stand-in for the download SDK's APK head request (com.ss.android.socialbase.downloader.network.head.ApkHeadFetcher; called members only, no behaviour). */
package com.ss.android.socialbase.downloader.network.head;

import android.util.Log;

public class ApkHeadFetcher {
    public static void fetch(String url, Object callback) {
        Log.d("ApkHeadFetcher", "fetch " + url);
    }
}
