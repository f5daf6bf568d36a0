// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.AdSlot;

public class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(AdSlot slot) {
        super(slot, "5");
    }

    /**
     * Always true in this stub; the SDK tells whether the loaded ad is an express one.
     */
    public boolean isExpress() {
        return true;
    }
}
