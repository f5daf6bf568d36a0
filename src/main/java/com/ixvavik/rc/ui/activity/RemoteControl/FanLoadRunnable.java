/*
 * Loads the fan's IR code set in two steps. Mode 0 looks up matches for the device's brandId,
 * copies the first match's remote ID, key code and frequency into the device, saves it through the
 * DAO, and hands mode 1 to runOnUiThread. Mode 1 builds the FanUIController from the updated
 * device, sets its view to the activity and refreshes the speed levels.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.util.Log;

import com.ixvavik.rc.database.AppDatabase;
import com.ixvavik.rc.manager.FanUIController;
import com.ixvavik.rc.model.IRMatchResult;

import java.util.ArrayList;

public final class FanLoadRunnable implements Runnable {
    public final int mode;

    public final FanActivity activity;

    public FanLoadRunnable(FanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        FanActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // Only the first result is used. An empty list, or any exception (including
                    // one from a null device), posts the same fallback runnable instead of mode 1,
                    // so fanMapper stays unset and fan clicks send nothing.
                    ArrayList<IRMatchResult> results = com.bumptech.glide.d.A(activity, activity.device.brandId);
                    if (!results.isEmpty()) {
                        IRMatchResult result = results.get(0);
                        activity.device.remoteId = result.getRemoteID();
                        activity.device.keyCode = result.getKeyCode();
                        activity.device.frequency = result.getFrequency();
                        AppDatabase.getDatabase(activity).getKkMatchDao().update(activity.device);
                        Log.d("FanActivity", "成功加载风扇红外数据 - RemoteID: " + result.getRemoteID() + ", Frequency: " + result.getFrequency());
                        activity.runOnUiThread(new FanLoadRunnable(activity, 1));
                    } else {
                        Log.w("FanActivity", "未找到风扇红外数据 - BrandId: " + activity.device.brandId);
                        activity.runOnUiThread(new com.czhj.sdk.common.b(2));
                    }
                } catch (Exception e) {
                    Log.e("FanActivity", "加载风扇红外数据失败", e);
                    activity.runOnUiThread(new com.czhj.sdk.common.b(2));
                }
                return;
            default:
                // Runs after the copy in mode 0, so the device passed here already holds the
                // matched remote ID, key code and frequency.
                activity.fanMapper = new FanUIController(activity.device);
                activity.fanMapper.view = activity;
                activity.refreshSpeedLevels();
                return;
        }
    }
}
