/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, feed ad bridge; no behaviour). */
package com.synovan.ks.adapter.core.impl;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

import java.util.function.Function;

public class KsFeedBridge {
    public final KsAdLoader loader;
    public final KsFeedAd feedAd;
    public View feedView;
    public Function mGMAd;

    public KsFeedBridge(KsAdLoader loader, KsFeedAd feedAd, Object adSlot, Function gmAdBridge) {
        this.loader = loader;
        this.feedAd = feedAd;
        this.mGMAd = gmAdBridge;
    }

    public Object getResult() {
        return null;
    }

    public void render() {
    }

    public void release() {
    }
}
