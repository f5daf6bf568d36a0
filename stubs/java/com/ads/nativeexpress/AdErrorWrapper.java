/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, error wrapper; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.comm.util.AdError;

public class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}
