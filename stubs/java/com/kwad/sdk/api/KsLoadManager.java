/* Stand-in for the Kuaishou ad SDK's load manager and its load listeners (no behaviour). */
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<KsFeedAd> list);
    }
}
