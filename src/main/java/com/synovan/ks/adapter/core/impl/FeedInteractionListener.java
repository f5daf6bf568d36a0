/*
 * Forwards feed-ad click, show and dislike events from the ad SDK to the bridge's mGMAd. Each
 * event fills a fresh SparseArray through the same helper call and then passes it to apply.
 * Nothing is sent while mGMAd is null, and the two download-tip dialog events are ignored.
 */
package com.synovan.ks.adapter.core.impl;

import android.util.SparseArray;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedInteractionListener implements KsFeedAd.AdInteractionListener {

    public final KsFeedBridge holder;

    public FeedInteractionListener(KsFeedBridge holder) {
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        KsFeedBridge holder = this.holder;
        if (holder.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            // Each event is told apart only by its first argument: 1009 for click, 1008 for show
            // and 1014 for dislike. The other arguments are the same in all three handlers.
            androidx.constraintlayout.motion.widget.a_2.u(1009, params, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(params);
        }
    }

    @Override
    public void onAdShow() {
        KsFeedBridge holder = this.holder;
        if (holder.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            androidx.constraintlayout.motion.widget.a_2.u(1008, params, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(params);
        }
    }

    @Override
    public void onDislikeClicked() {
        KsFeedBridge holder = this.holder;
        if (holder.mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            androidx.constraintlayout.motion.widget.a_2.u(1014, params, -99999987, -99999985, Void.class);
            holder.mGMAd.apply(params);
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}
