/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, banner ad bridge; no behaviour). */
package com.synovan.adapter.ks.custom.loader;

public class KsBannerBridge {
    public void release() {
    }
}
