/* Stand-in for the download SDK's market request helper (no behaviour). */
package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadlib.addownload.model.MarketRequestCallback;

import java.util.concurrent.atomic.AtomicInteger;

public class DownloadMiuiMarketHelper {
    public Object retryCount = new AtomicInteger();

    public static void reportFailure(int code, MarketRequestCallback callback) {
    }
}
