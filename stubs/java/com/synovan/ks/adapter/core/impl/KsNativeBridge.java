/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, native ad bridge; no behaviour). */
package com.synovan.ks.adapter.core.impl;

import com.kwad.sdk.api.KsNativeAd;

import java.util.function.Function;

public class KsNativeBridge {
    public final KsAdLoader loader;
    public final KsNativeAd nativeAd;

    public KsNativeBridge(KsAdLoader loader, KsNativeAd nativeAd, Object adSlot, Function gmAdBridge) {
        this.loader = loader;
        this.nativeAd = nativeAd;
    }

    public void release() {
    }
}
