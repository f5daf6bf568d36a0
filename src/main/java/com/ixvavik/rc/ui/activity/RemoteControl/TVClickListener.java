/*
 * Maps each TV remote button to a key name passed to TVActivity.sendIrWithFeedback, with the mode
 * fixed per button at construction: 0 and 1 change channel, 3 to 7 are the direction pad and OK,
 * and 8 and default adjust volume.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.view.View;

public final class TVClickListener implements View.OnClickListener {
    public final int mode;
    public final TVActivity activity;

    public TVClickListener(TVActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TVActivity activity = this.activity;
        switch (mode) {
            case 0:
                activity.sendIrWithFeedback("CHANNEL_DOWN");
                return;
            case 1:
                activity.sendIrWithFeedback("CHANNEL_UP");
                return;
            case 2:
                // The button is toggled before isChecked is read, so device.isOn stores the new
                // state. refreshRemoteState runs even when there is no device; when a device
                // exists, it runs after startBackgroundTask.
                activity.powerButton.toggle(); // 切换状态
                activity.sendIrWithFeedback("POWER");

                // 同步更新 device 实体状态
                if (activity.device != null) {
                    activity.device.isOn = activity.powerButton.isChecked();
                    activity.startBackgroundTask();
                }
                activity.refreshRemoteState();
                return;
            case 3:
                activity.sendIrWithFeedback("UP");
                return;
            case 4:
                activity.sendIrWithFeedback("DOWN");
                return;
            case 5:
                activity.sendIrWithFeedback("LEFT");
                return;
            case 6:
                activity.sendIrWithFeedback("RIGHT");
                return;
            case 7:
                activity.sendIrWithFeedback("OK");
                return;
            case 8:
                activity.sendIrWithFeedback("VOLUME_DOWN");
                return;
            // Any mode outside 0 to 8 sends VOLUME_UP.
            default:
                activity.sendIrWithFeedback("VOLUME_UP");
        }
    }
}
