// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
// (who served a shown ad and at what eCPM): the stand-in network "pangle", eCPM "0", the slot's code id.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String slotId;
    private final String ritType;

    public MediationAdEcpmInfo(String slotId, String ritType) {
        this.slotId = slotId;
        this.ritType = ritType;
    }

    public String getSdkName() {
        return "pangle";
    }

    public String getCustomSdkName() {
        return "";
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * A fixed "0" in this stub, unlike the SDK, which gives the eCPM of the ad that was shown.
     */
    public String getEcpm() {
        return "0";
    }

    public int getReqBiddingType() {
        return 1;
    }

    public String getErrorMsg() {
        return "";
    }

    public String getRequestId() {
        return "";
    }

    public String getRitType() {
        return ritType;
    }

    public String getAbTestId() {
        return "";
    }

    public String getScenarioId() {
        return "";
    }

    public String getSegmentId() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public String getSubChannel() {
        return "";
    }

    public String getCustomData() {
        return "";
    }
}
