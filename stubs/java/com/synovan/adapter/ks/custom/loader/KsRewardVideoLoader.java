/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, reward video loader; holds the loaded ad). */
package com.synovan.adapter.ks.custom.loader;

import com.kwad.sdk.api.KsRewardVideoAd;

public class KsRewardVideoLoader {
    public KsRewardVideoAd rewardVideoAd;
}
