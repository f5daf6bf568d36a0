/*
 * Callable that asks the holder's splash ad, when present, for its zoom-out bitmap and discards
 * it, always returning null.
 */
package com.ads.tasks;

import com.qq.e.ads.splash.SplashAD;

import java.util.concurrent.Callable;

public final class SplashZoomBitmapTask implements Callable {
    public final SplashAdHolder holder;

    @Override
    public Object call() {
        SplashAD ad = holder.splashAd;
        if (ad != null) {
            ad.getZoomOutBitmap();
        }
        return null;
    }

    public SplashZoomBitmapTask(SplashAdHolder holder) {
        this.holder = holder;
    }
}
