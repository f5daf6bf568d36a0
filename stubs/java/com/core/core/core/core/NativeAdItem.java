/* Stand-in for the ad bridge's native ad item (obfuscated ad-SDK internal: show and click notices; no behaviour). */
package com.core.core.core.core;

public class NativeAdItem {
    public void notifyOnShowAd() {
    }

    public void notifyOnClickAd() {
    }
}
