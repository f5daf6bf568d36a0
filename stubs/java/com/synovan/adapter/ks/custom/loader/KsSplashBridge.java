/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, splash ad bridge; no behaviour). */
package com.synovan.adapter.ks.custom.loader;

public class KsSplashBridge {
    public void release() {
    }
}
