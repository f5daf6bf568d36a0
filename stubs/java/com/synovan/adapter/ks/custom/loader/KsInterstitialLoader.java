/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, interstitial video loader; holds the loaded ad). */
package com.synovan.adapter.ks.custom.loader;

import com.kwad.sdk.api.KsInterstitialAd;

public class KsInterstitialLoader {
    public KsInterstitialAd interstitialAd;
}
