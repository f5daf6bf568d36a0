// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager:
// the shown ad's eCPM info comes from its slot (the stand-in network "pangle", eCPM 0).
package com.bytedance.sdk.openadsdk.mediation.manager;

import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(AdSlot slot, String ritType) {
        showEcpm = new MediationAdEcpmInfo(slot.getCodeId(), ritType);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    /**
     * Only logs in this stub, unlike the SDK, whose destroy frees the ad.
     */
    public void destroy() {
        Log.d("MediationBaseManager", "destroy " + showEcpm.getSlotId());
    }
}
