/* Stand-in for the Kuaishou ad SDK's interstitial ad (no behaviour). */
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(android.app.Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
    }
}
