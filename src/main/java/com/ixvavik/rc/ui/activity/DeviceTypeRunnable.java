/*
 * Mode 0 reads the device types from AppDatabase and sorts the list with
 * DeviceTypeActivity.sortDeviceTypes when it is not empty. It then hands the list to the activity
 * on the UI thread. Any exception is printed and turned into mode 1, which also runs on the UI
 * thread. Mode 1, and any other mode, shows an error toast.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.database.DeviceType;
import com.ixvavik.rc.utils.ToastUtils;

import java.util.ArrayList;

public final class DeviceTypeRunnable implements Runnable {
    public final int mode;
    public final DeviceTypeActivity activity;

    public DeviceTypeRunnable(DeviceTypeActivity deviceTypeActivity, int i) {
        this.mode = i;
        this.activity = deviceTypeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeviceTypeActivity deviceTypeActivity = this.activity;
        switch (this.mode) {
            case 0:
                try {
                    ArrayList<DeviceType> deviceTypes = AppDatabase.getDatabase(deviceTypeActivity).getDeviceTypes();
                    // The empty check only skips sorting. An empty list is still delivered to the
                    // UI.
                    if (!deviceTypes.isEmpty()) {
                        DeviceTypeActivity.sortDeviceTypes(deviceTypes);
                    }
                    deviceTypeActivity.runOnUiThread(new androidx.constraintlayout.motion.widget.b(18, deviceTypeActivity, deviceTypes));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    deviceTypeActivity.runOnUiThread(new DeviceTypeRunnable(deviceTypeActivity, 1));
                    return;
                }
            default:
                ToastUtils.showTextToast(deviceTypeActivity, "加载设备类型时发生错误");
                return;
        }
    }
}
