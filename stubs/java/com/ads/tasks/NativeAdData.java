/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, native ad wrapper; no behaviour). */
package com.ads.tasks;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class NativeAdData {
    public final NativeLoadContext context;
    public final NativeUnifiedADData ad;
    public String tag;

    public NativeAdData(NativeLoadContext context, NativeUnifiedADData ad, Object baseFunction, Object bridgeFunction) {
        this.context = context;
        this.ad = ad;
    }
}
