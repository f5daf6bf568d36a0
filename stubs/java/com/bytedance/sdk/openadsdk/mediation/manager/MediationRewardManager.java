// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager.
package com.bytedance.sdk.openadsdk.mediation.manager;

import com.bytedance.sdk.openadsdk.AdSlot;

public class MediationRewardManager extends MediationBaseManager {
    public MediationRewardManager(AdSlot slot) {
        super(slot, "7");
    }
}
