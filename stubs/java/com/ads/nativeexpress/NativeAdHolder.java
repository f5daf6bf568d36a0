/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, holder of one express view; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.function.Function;

public class NativeAdHolder {
    public boolean shown;
    public NativeAdManager manager;
    public NativeExpressADView view;
    public AdState state;
    public Function bridge;
}
