/* Stand-in for a GDT mediation adapter's native ad (obfuscated ad-SDK internal: the loaded ad's holder). */
package com.gdtmediation.custom.adapter.core.nativead;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class GdtNativeAd {
    public boolean isExpress;
    public Object callbackAdapter;
    public NativeUnifiedADData adData;
}
