/* Stand-in for a Kuaishou adapter class of the ad SDK (obfuscated ad-SDK internal, loader; no behaviour). */
package com.synovan.ks.adapter.core.impl;

import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;

import java.lang.ref.WeakReference;
import java.util.function.Function;

public class KsAdLoader {
    public MediationAdLoaderBaseFunction callback;
    public WeakReference contextRef = new WeakReference(null);
    public Object adSlot;
    public Function gmAdBridge;
    public boolean renderOnMainThread;

    public void load(android.content.Context context, com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet slot) {
    }
}
