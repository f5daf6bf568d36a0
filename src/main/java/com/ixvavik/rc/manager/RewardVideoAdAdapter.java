/*
 * Turns reward-video events into at most one onVideoComplete on the app callback per adapter.
 * Completion, reward arrival and playback error only mark rewardEarned; the callback then runs on
 * the main thread 500 ms after onClose. A load error instead reports onError and completes at
 * once. callbackFired guards both paths, so a close after a load error does nothing.
 */
package com.ixvavik.rc.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.ixvavik.ad.gromore.manager.RewardVideoAdManager;

/**
 * 激励视频广告适配器，实现 RewardVideoAdManager.RewardVideoAdListener 并转调 RewardVideoCallback。
 */
public final class RewardVideoAdAdapter implements RewardVideoAdManager.RewardVideoAdListener {

    public final RewardVideoCallback callback;
    public boolean rewardEarned;
    /**
     * This is set before either completion path runs, so onError and onClose can never both
     * deliver onVideoComplete.
     */
    public boolean callbackFired;

    public RewardVideoAdAdapter(@Nullable RewardVideoCallback callback) {
        this.callback = callback;
        this.callbackFired = false;
        this.rewardEarned = false;
    }

    @Override
    public void onAdLoad() {
    }

    @Override
    public void onVideoError() {
        Log.w("AdManager", "激励视频播放错误，等待用户关闭广告");
        // A playback error still counts as earned, so closing the ad afterwards delivers
        // completion.
        rewardEarned = true;
        // 不立即触发回调，等待用户主动关闭
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onVideoComplete() {
        Log.d("AdManager", "激励视频观看完成，等待用户手动关闭");
        // Completion is passed on once, when the user closes the ad (onClose).
        rewardEarned = true;
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onError(int code, String message) {
        Log.w("AdManager", "激励视频广告加载失败: " + code + " " + message);
        // callback may be null, so it is checked before each call, as in onClose.
        if (callback != null) {
            callback.onError(code, message);
        }
        // 广告加载失败，立即触发完成回调
        if (!callbackFired) {
            callbackFired = true;
            Log.d("AdManager", "广告加载失败，立即触发激励视频完成回调");
            if (callback != null) {
                callback.onVideoComplete();
            }
        }
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Log.d("AdManager", "激励视频奖励到达，等待用户手动关闭");
        // 奖励到达不立即触发回调，等待用户主动关闭
        rewardEarned = true;
    }

    @Override
    public void onClose() {
        Log.d("AdManager", "激励视频关闭");
        // If the user closes before any completion, reward or error event, rewardEarned is false
        // and nothing is delivered. For example, onVideoComplete followed by onClose delivers one
        // onVideoComplete 500 ms later, and a second onClose finds callbackFired true and does
        // nothing.
        if (rewardEarned && !callbackFired) {
            callbackFired = true;
            // 用户主动关闭广告页面，延迟500ms触发奖励回调
            Log.d("AdManager", "广告关闭，延迟500ms后触发激励视频完成回调");
            // Posting to the main looper makes the callback run on the UI thread, whatever thread
            // onClose arrived on.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                if (callback != null) {
                    callback.onVideoComplete();
                }
            }, 500);
        }
    }
}
