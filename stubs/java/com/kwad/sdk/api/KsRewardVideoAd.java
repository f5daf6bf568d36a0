/* Stand-in for the Kuaishou ad SDK's reward video ad (no behaviour). */
package com.kwad.sdk.api;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    interface RewardAdInteractionListener {
    }
}
