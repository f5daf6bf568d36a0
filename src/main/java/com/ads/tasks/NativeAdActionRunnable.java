/*
 * Runs one step on a native express ad wrapper, chosen by action: 0 renders its view, 1 destroys
 * it, and any other code sends a win notification.
 */
package com.ads.tasks;

import com.qq.e.ads.nativ.NativeExpressADView;

public final class NativeAdActionRunnable implements Runnable
{
    public final int action;

    public final GdtNativeExpressAd holder;

    public NativeAdActionRunnable(GdtNativeExpressAd holder, int action)
    {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void run()
    {
        switch (this.action) {
            case 0:
                NativeExpressADView adView = this.holder.adView;
                if (adView != null) {
                    adView.render();
                }
                return;
            case 1:
                NativeExpressADView view = this.holder.adView;
                if (view != null) {
                    view.destroy();
                }
                return;
            default:
                break;
        }
        // Unlike cases 0 and 1, this path does not check adView for null, and the CPM is truncated
        // to int, so 12.9 is sent as 12.
        GdtNativeExpressAd holder = this.holder;
        holder.adView.sendWinNotification((int) holder.getCpm());
    }
}
