/*
 * Hides DeviceTypeActivity's banner area when the bottom banner ad is cancelled or fails to load.
 * A load failure is also logged as a warning with its error code and message.
 */
package com.ixvavik.rc.ui.activity;

import android.util.Log;

import com.ixvavik.rc.manager.BannerCallback;

public final class DeviceTypeBannerListener implements BannerCallback {
    public final DeviceTypeActivity activity;

    public DeviceTypeBannerListener(DeviceTypeActivity deviceTypeActivity) {
        this.activity = deviceTypeActivity;
    }

    @Override // com.ixvavik.rc.manager.BannerCallback
    public final void onCancel() {
        this.activity.setBannerVisible(false);
    }

    @Override // com.ixvavik.rc.manager.BannerCallback
    public final void onLoadError(int i, String str) {
        Log.w("DeviceTypeActivity", "底部Banner广告加载失败: " + i + " " + str);
        this.activity.setBannerVisible(false);
    }
}
