/* Stand-in for a GDT adapter's native ad of the ad SDK (obfuscated ad-SDK internal: event bridge, click report; no behaviour). */
package com.ads.gdt.nativead.adapter.loader;

import java.util.function.Function;

public class NativeUnifiedAd {
    public Function bridge;

    public void handleAdClick() {
    }
}
