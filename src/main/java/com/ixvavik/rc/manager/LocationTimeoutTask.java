/*
 * A Runnable bound to a LocationHelper. Action 0 ends a location request that is still active and
 * reports a timeout; any other action reports that no address could be found.
 */
package com.ixvavik.rc.manager;

import androidx.annotation.NonNull;

/**
 * 定位相关定时任务：action 为 0 时处理获取位置超时，其他值时回调地址获取失败。
 */
public final class LocationTimeoutTask implements Runnable {

    public final int action;
    public final LocationHelper owner;

    public LocationTimeoutTask(@NonNull LocationHelper helper, int action) {
        this.action = action;
        this.owner = helper;
    }

    @Override
    public void run() {
        switch (action) {
            case 0: {
                // Checking active makes the timeout do nothing once the request is no longer
                // active. Updates are stopped before the error is reported, and owner.callback
                // must be a LocationResultCallback or null, or the cast throws.
                if (owner.active) {
                    owner.stopUpdates();
                    LocationResultCallback callback = (LocationResultCallback) owner.callback;
                    if (callback != null) {
                        callback.onError("获取位置超时，请检查GPS信号或网络连接");
                    }
                }
                break;
            }
            default: {
                // This branch does not check active, so it reports the failure whatever state the
                // helper is in.
                LocationResultCallback callback = (LocationResultCallback) owner.callback;
                if (callback != null) {
                    callback.onError("无法获取地址信息");
                }
                break;
            }
        }
    }

}
