/* Stand-in for the Unity SCAR interstitial ad: loadAd reports the load at once. */
package com.unity3d.scar.adapter.v2000.scarads;

import com.unity3d.scar.adapter.common.scarads.IScarLoadListener;

public class ScarInterstitialAd {
    /**
     * Reports the load at once, whereas the SCAR adapter loads asynchronously.
     */
    public void loadAd(IScarLoadListener listener) {
        listener.onAdLoaded();
    }
}
