/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, full-screen video loader; holds the loaded ad). */
package com.synovan.adapter.ks.custom.loader;

import com.kwad.sdk.api.KsFullScreenVideoAd;

public class KsFullVideoLoader {
    public KsFullScreenVideoAd fullScreenVideoAd;
}
