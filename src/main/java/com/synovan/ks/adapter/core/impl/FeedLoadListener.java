/*
 * Turns the SDK's feed-ad load result into a KsFeedBridge and starts rendering it, or reports a
 * failure through the loader's callback.
 */
package com.synovan.ks.adapter.core.impl;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class FeedLoadListener implements KsLoadManager.FeedAdListener {

    public final KsAdLoader ksAdLoader;

    public FeedLoadListener(KsAdLoader ksAdLoader) {
        this.ksAdLoader = ksAdLoader;
    }

    @Override
    public void onError(int error, String msg) {
        ksAdLoader.callback.notifyAdFailed(error, msg);
    }

    @Override
    public void onFeedAdLoad(List list) {
        KsAdLoader loader = ksAdLoader;
        // A null or empty list is reported as error 80001, with a message saying the load
        // succeeded but the list was empty.
        if (list == null || list.isEmpty()) {
            loader.callback.notifyAdFailed(80001, "load成功，list为空");
            return;
        }
        // Only the first non-null ad is used, because the loop returns after it. A list holding
        // only nulls reports neither success nor failure.
        for (Object item : list) {
            KsFeedAd feedAd = (KsFeedAd) item;
            if (feedAd == null) {
                continue;
            }
            KsFeedBridge bridgeAd = new KsFeedBridge(loader, feedAd, loader.adSlot, loader.gmAdBridge);
            // If the flag is set, rendering is posted to the main thread through DispatchTask with
            // code 17; otherwise it runs on the calling thread.
            if (loader.renderOnMainThread) {
                AsyncUtil.postToMain(new cn.belnoro.android.oaid.tasks.DispatchTask(bridgeAd, 17));
            } else {
                bridgeAd.render();
            }
            return;
        }
    }
}
