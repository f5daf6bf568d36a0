// Stand-in for the Pangle/GroMore ad SDK's com.bytedance.sdk.openadsdk.TTRewardVideoAd: shown, it plays a
// placeholder for TTAdNative.PLAY_MILLIS, completes, grants the reward and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class TTRewardVideoAd {
    private final MediationRewardManager mediationManager;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot) {
        this.mediationManager = new MediationRewardManager(slot);
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.playFullScreen(activity, () -> {
            if (listener != null) listener.onAdShow();
        }, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        }, () -> {
            if (listener == null) return;
            listener.onVideoComplete();
            // This always reports a verified reward of amount 1 with empty names, and onVideoError
            // and onSkippedVideo never fire.
            listener.onRewardVerify(true, 1, "", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
        }, () -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
