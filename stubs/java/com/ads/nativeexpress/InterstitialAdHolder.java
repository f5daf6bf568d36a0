/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, interstitial ad holder; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.function.Function;

public class InterstitialAdHolder {
    public InterstitialAdState adState;
    public Function callback;
    public UnifiedInterstitialAD interstitialAd;
}
