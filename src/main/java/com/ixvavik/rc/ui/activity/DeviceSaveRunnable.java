package com.ixvavik.rc.ui.activity;

import android.util.Log;

import com.ixvavik.ad.gromore.manager.AdStrategyManager;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.manager.AdDisplayHelper;
import com.ixvavik.rc.utils.ToastUtils;

/**
 * Finishes a device save on the UI thread, optionally through a reward ad before onDeviceSaved.
 */
public final class DeviceSaveRunnable implements Runnable {
    public final IRTestActivity activity;
    public final long insertedId;
    public final DeviceEntity device;
    public final String deviceName;

    public DeviceSaveRunnable(IRTestActivity activity, long insertedId, DeviceEntity device, String deviceName) {
        this.activity = activity;
        this.insertedId = insertedId;
        this.device = device;
        this.deviceName = deviceName;
    }

    @Override
    public final void run() {
        IRTestActivity activity = this.activity;
        long insertedId = this.insertedId;
        // A non-positive id means the insert failed, so the device is never handed on.
        if (insertedId > 0L) {
            DeviceEntity device = this.device;
            // The narrowing cast assumes row ids fit in an int.
            device.rowId = (int) insertedId;
            Log.d("IRTest", "设备保存成功：" + this.deviceName + ", ID: " + insertedId);
            // When a reward ad may be shown, DeviceRewardCallback takes over and onDeviceSaved is
            // skipped here.
            if (AdStrategyManager.get(activity).canShowReward("Reward_Android_AddDevice", false)) {
                AdDisplayHelper.showRewardAd(activity, new DeviceRewardCallback(activity, device, 1));
                return;
            }
            activity.onDeviceSaved(device);
            return;
        }
        Log.e("IRTest", "设备保存失败");
        ToastUtils.show(activity, "设备保存失败");
    }
}
