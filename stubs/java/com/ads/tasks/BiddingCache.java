/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, shared cache of loaded views; no behaviour). */
package com.ads.tasks;

import java.util.HashMap;

public class BiddingCache {
    public static HashMap cachedAds = new HashMap();
}
