/*
 * Reward video result. Only onVideoComplete is required; onError does nothing by default.
 */
package com.ixvavik.rc.manager;

import androidx.annotation.Nullable;

/**
 * 激励视频广告回调。
 */
public interface RewardVideoCallback {

    default void onError(int code, @Nullable String message) {
    }

    void onVideoComplete();
}
