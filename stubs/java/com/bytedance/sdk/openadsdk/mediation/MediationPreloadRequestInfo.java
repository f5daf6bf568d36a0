// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
// (one preload request: ad type, slot, ad unit ids).
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.AdSlot;

import java.util.List;

public class MediationPreloadRequestInfo {
    public final int adType;
    public final AdSlot adSlot;
    public final List<String> primeRitList;

    public MediationPreloadRequestInfo(int adType, AdSlot adSlot, List<String> primeRitList) {
        this.adType = adType;
        this.adSlot = adSlot;
        this.primeRitList = primeRitList;
    }
}
