/* Stand-in for the Unity SCAR adapter's rewarded ad, v1920 (loadAd takes the load listener; no behaviour). */
package com.unity3d.scar.adapter.v1920.scarads;

public class ScarRewardedAd {
    /**
     * Empty here, so the listener is never called, unlike the SCAR adapter.
     */
    public void loadAd(Object listener) {
    }
}
