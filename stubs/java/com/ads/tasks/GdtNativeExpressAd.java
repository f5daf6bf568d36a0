/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, express ad holder; no behaviour). */
package com.ads.tasks;

import com.qq.e.ads.nativ.NativeExpressADView;

public class GdtNativeExpressAd {
    public NativeExpressADView adView;

    public Object getValue() {
        return null;
    }

    public double getCpm() {
        return 0;
    }
}
