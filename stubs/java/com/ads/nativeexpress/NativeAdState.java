/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, state of a loaded express ad; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

public class NativeAdState {
    public boolean ready;
    public NativeExpressADView adView;
    public Function callback;
}
