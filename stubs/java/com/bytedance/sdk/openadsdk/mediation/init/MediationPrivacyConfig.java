// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
// (personalisation switches an app may override); the defaults limit nothing.
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig {
    public boolean isLimitPersonalAds() {
        return false;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }
}
