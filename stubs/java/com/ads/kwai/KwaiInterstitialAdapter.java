/* Stand-in for the GroMore Kuaishou interstitial adapter (the loaded ad and its mute setting; no behaviour). */
package com.ads.kwai;

import com.kwad.sdk.api.KsInterstitialAd;

public class KwaiInterstitialAdapter {
    public KsInterstitialAd interstitialAd;
    public boolean muted;

    public boolean isMuted() {
        return muted;
    }
}
