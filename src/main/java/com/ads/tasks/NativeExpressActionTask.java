/*
 * Runnable that performs one view action for a NativeExpressAd, chosen by action: 0 renders the
 * express view, 1 destroys it, and any other value sends a win notification with the ad's CPM
 * truncated to int.
 */
package com.ads.tasks;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class NativeExpressActionTask implements Runnable {
    public final int action;
    public final NativeExpressAd ad;

    public NativeExpressActionTask(NativeExpressAd ad, int action) {
        this.action = action;
        this.ad = ad;
    }

    @Override
    public final void run() {
        NativeExpressADView expressView;
        switch (action) {
            case 0:
                expressView = ad.expressView;
                if (expressView != null) {
                    expressView.render();
                    return;
                }
                return;
            case 1:
                expressView = ad.expressView;
                if (expressView != null) {
                    expressView.destroy();
                    return;
                }
                return;
            default:
                // Unlike the first two branches there is no null check, so the express view must
                // already exist; a CPM of 12.9 is sent as 12.
                NativeExpressAd ad = this.ad;
                ad.expressView.sendWinNotification((int) ad.getCpm());
                return;
        }
    }
}
