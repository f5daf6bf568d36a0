/*
 * Callable giving 2 when the holder's splash ad exists, reports valid and the loader has not
 * notified a failure, and 4 otherwise.
 */
package com.ads.tasks;

import com.qq.e.ads.LiteAbstractAD;

import java.util.concurrent.Callable;

public final class SplashValidityCallable implements Callable {
    public final SplashAdHolder holder;

    @Override
    public Object call() {
        SplashAdHolder holder = this.holder;
        LiteAbstractAD ad = holder.splashAd;
        return (ad == null || !ad.isValid() || holder.loader.hasNotifyFail()) ? 4 : 2;
    }

    public SplashValidityCallable(SplashAdHolder holder) {
        this.holder = holder;
    }
}
