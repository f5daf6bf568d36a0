/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, state of a loaded interstitial ad; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialAdState {
    public UnifiedInterstitialAD interstitialAd;
    public Function callback;
}
