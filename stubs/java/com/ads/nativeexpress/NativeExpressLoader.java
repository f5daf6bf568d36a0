/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, express ad loader; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class NativeExpressLoader {
    public NativeAdState adState;
    public Function callback;

    public static void reportError(NativeExpressLoader loader, AdError error) {
    }
}
