/*
 * Receives the feed ad's render outcome. A failure is passed on to the loader's callback, and a
 * success stores the ad's view on the bridge before reporting success.
 */
package com.synovan.ks.adapter.core.impl;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener {

    public final KsFeedBridge holder;

    public FeedRenderListener(KsFeedBridge holder) {
        this.holder = holder;
    }

    @Override
    public void onAdRenderFailed(int error, String msg) {
        holder.loader.callback.notifyAdFailed(error, msg);
    }

    @Override
    public void onAdRenderSuccess(View view) {
        KsFeedBridge bridgeAd = this.holder;
        // Uses the loader's stored context first and falls back to the rendered view's context. If
        // both are missing, feedView stays unset but success is still reported.
        Context c = (Context) bridgeAd.loader.contextRef.get();
        if (c == null && view != null) {
            c = view.getContext();
        }
        KsFeedAd feedAd = bridgeAd.feedAd;
        if (feedAd != null && c != null) {
            bridgeAd.feedView = feedAd.getFeedView(c);
        }
        bridgeAd.loader.callback.notifyAdSuccess(bridgeAd, bridgeAd.mGMAd);
    }
}
