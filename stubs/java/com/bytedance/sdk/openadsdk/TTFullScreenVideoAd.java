// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (the interstitial):
// shown, it plays a placeholder for TTAdNative.PLAY_MILLIS, completes and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class TTFullScreenVideoAd {
    private final MediationFullScreenManager mediationManager;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(AdSlot slot) {
        this.mediationManager = new MediationFullScreenManager(slot);
    }

    public MediationFullScreenManager getMediationManager() {
        return mediationManager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * There is no skip control, so onSkippedVideo is never called, unlike the real interstitial,
     * which the user can skip.
     */
    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.playFullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            if (listener != null) listener.onVideoComplete();
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
