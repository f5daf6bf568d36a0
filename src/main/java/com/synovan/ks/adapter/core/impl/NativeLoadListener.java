/*
 * Turns the SDK's native-ad load result into a KsNativeBridge and reports success at once. Unlike
 * the feed path, there is no render step.
 */
package com.synovan.ks.adapter.core.impl;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public final class NativeLoadListener implements KsLoadManager.NativeAdListener {

    public final KsAdLoader ksAdLoader;

    public NativeLoadListener(KsAdLoader ksAdLoader) {
        this.ksAdLoader = ksAdLoader;
    }

    @Override
    public void onError(int error, String msg) {
        ksAdLoader.callback.notifyAdFailed(error, msg);
    }

    @Override
    public void onNativeAdLoad(List list) {
        KsAdLoader loader = ksAdLoader;
        if (list == null || list.isEmpty()) {
            loader.callback.notifyAdFailed(80001, "load成功，list为空");
            return;
        }
        // Only the first non-null ad is wrapped and reported, because the loop returns after it. A
        // list of only nulls produces no callback at all.
        for (Object item : list) {
            KsNativeAd nativeAd = (KsNativeAd) item;
            if (nativeAd == null) {
                continue;
            }
            KsNativeBridge bridgeAd = new KsNativeBridge(loader, nativeAd, loader.adSlot, loader.gmAdBridge);
            loader.callback.notifyAdSuccess(bridgeAd, loader.gmAdBridge);
            return;
        }
    }
}
