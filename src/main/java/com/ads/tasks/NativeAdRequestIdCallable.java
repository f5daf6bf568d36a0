/*
 * Callable that reads a NativeExpressAd's request id, so the lookup can run elsewhere and be
 * awaited through a Future with a timeout.
 */
package com.ads.tasks;

import java.util.concurrent.Callable;

public final class NativeAdRequestIdCallable implements Callable {
    public final NativeExpressAd adWrapper;

    @Override
    public Object call() {
        return adWrapper.getRequestId();
    }

    public NativeAdRequestIdCallable(NativeExpressAd adWrapper) {
        this.adWrapper = adWrapper;
    }
}
