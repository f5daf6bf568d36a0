/*
 * Runnable for a SplashAdHolder: action 0 sends a win notification with the holder's CPM truncated
 * to int; any other action tells a non-null splash ad its zoom-out animation finished.
 */
package com.ads.tasks;

import com.qq.e.ads.splash.SplashAD;

public final class SplashActionTask implements Runnable {
    public final int action;
    public final SplashAdHolder holder;

    public SplashActionTask(SplashAdHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                SplashAdHolder holder = this.holder;
                holder.splashAd.sendWinNotification((int) holder.getCpm());
                break;
            }
            default:
                SplashAD ad = holder.splashAd;
                if (ad != null) {
                    ad.zoomOutAnimationFinish();
                }
                break;
        }
    }
}
