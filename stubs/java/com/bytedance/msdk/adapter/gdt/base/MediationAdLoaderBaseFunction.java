/* Stand-in for the GroMore mediation adapter base's loader callback (obfuscated ad-SDK internal, no behaviour). */
package com.bytedance.msdk.adapter.gdt.base;

public class MediationAdLoaderBaseFunction {
    public boolean hasNotifyFail() {
        return false;
    }

    public boolean isClientBidding() {
        return false;
    }

    public boolean isMultiBidding() {
        return false;
    }

    public void notifyAdFailed(int code, String message) {
    }

    public void notifyAdSuccess(Object ad, Object bridge) {
    }
}
