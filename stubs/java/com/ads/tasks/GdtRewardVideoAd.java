/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, ad holder; no behaviour). */
package com.ads.tasks;

import com.qq.e.comm.pi.IBidding;

public class GdtRewardVideoAd {
    public IBidding ad;
}
