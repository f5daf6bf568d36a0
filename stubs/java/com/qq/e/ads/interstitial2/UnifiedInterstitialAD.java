/* Stand-in for the GDT ad SDK's interstitial ad (bidding and show; no behaviour). */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.pi.IBidding;

public abstract class UnifiedInterstitialAD implements IBidding {
    /**
     * Empty in this stub, unlike the GDT SDK, which shows the loaded interstitial here.
     */
    public void show(Activity activity) {
    }
}
