/* Stand-in for the Kuaishou ad SDK's full-screen video ad (no behaviour). */
package com.kwad.sdk.api;

public interface KsFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    interface FullScreenVideoAdInteractionListener {
    }
}
