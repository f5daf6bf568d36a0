/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, express ad loader; no behaviour). */
package com.ads.nativeexpress;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class NativeExpressLoader {
    public NativeAdState adState;
    public Function callback;
    public Function loadCallback;
    public android.view.View bannerView;
    public com.adsbridge.core.core.core.core.AdHandle adHandle;

    public static void reportError(NativeExpressLoader loader, AdError error) {
    }

    public static void handleNoAd(NativeExpressLoader loader, AdError error) {
    }
}
