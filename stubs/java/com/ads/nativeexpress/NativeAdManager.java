/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, express ad manager; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.comm.util.AdError;

import java.util.concurrent.ConcurrentHashMap;

public class NativeAdManager {
    public ConcurrentHashMap holders;
    public AdState state;

    public static void handleNoAd(NativeAdManager manager, AdError error) {
    }
}
