/* Stand-in for a GDT adapter class of the ad SDK (obfuscated ad-SDK internal, native load context; no behaviour). */
package com.ads.tasks;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

public class NativeLoadContext {
    public MediationAdLoaderBaseFunction loader;
    public Object baseFunction;
    public Object bridgeFunction;

    public void loadAd(android.content.Context context, com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet slotValueSet) {
    }
}
