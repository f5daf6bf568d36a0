/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, ad holder; no behaviour). */
package com.ads.tasks;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

public class GdtInterstitialAd {
    public UnifiedInterstitialAD ad;

    public void load(android.content.Context context) {
    }
}
