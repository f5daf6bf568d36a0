/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, event sink of a loaded ad; no behaviour). */
package com.ads.nativeexpress;

public class AdState {
    public Object apply(Object data) {
        return null;
    }
}
