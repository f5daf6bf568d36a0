/* Stand-in for the download SDK's HTTP callback (no behaviour). */
package com.ss.android.ad.api.common;

public interface HttpCallback {
    void onError(Throwable throwable);

    void onResponseParsed(String response);
}
