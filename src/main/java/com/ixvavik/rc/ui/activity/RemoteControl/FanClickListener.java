/*
 * Routes clicks on the fan remote's controls to FanActivity. Each mode first updates the on-screen
 * selection, then forwards the matching command, but only when the activity's fanMapper controller
 * exists. fanMapper is assigned by FanLoadRunnable mode 1, so until then clicks change highlights
 * but send nothing. Power is handled differently: it toggles the power button, writes the new
 * state into the device, calls startBackgroundTask, and then enables or disables the tracked
 * views.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.view.View;

import com.ixvavik.rc.manager.FanUIController;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.model.FanKeyMapper;

import java.util.ArrayList;

public final class FanClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction: 0, 1, 2 and default set timer values, 3 is power, 4 and 5
     * turn shake on and off, and 6 to 8 pick wind modes.
     */
    public final int mode;
    public final FanActivity activity;

    public FanClickListener(FanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        FanActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Timer highlights and values pair up: mode 0 highlights index 1 and sets timer 3,
                // mode 1 highlights index 2 with timer 5, default highlights index 0 with timer 1,
                // and mode 2 clears the highlight with -1 and sets timer 0.
                activity.highlightSpeedLayout(1);
                FanUIController fanMapper = activity.fanMapper;
                if (fanMapper != null) {
                    fanMapper.setTimer(3);
                    return;
                }
                return;
            case 1:
                activity.highlightSpeedLayout(2);
                FanUIController fanMapper2 = activity.fanMapper;
                if (fanMapper2 != null) {
                    fanMapper2.setTimer(5);
                    return;
                }
                return;
            case 2:
                activity.highlightSpeedLayout(-1);
                FanUIController fanMapper3 = activity.fanMapper;
                if (fanMapper3 != null) {
                    fanMapper3.setTimer(0);
                    return;
                }
                return;
            case 3:
                // The toggle runs before isChecked is read, so isOn receives the new state.
                // Example: a checked button becomes unchecked and isOn is written false.
                activity.powerButton.toggle(); // 切换状态

                FanUIController fanMapper4 = activity.fanMapper;
                if (fanMapper4 != null) {
                    // Sent for both directions of the toggle, using the same POWER function.
                    fanMapper4.sendFunctionCommand(FanKeyMapper.FanFunction.POWER, "电源开关");
                }
                // 同步更新 device 实体状态
                if (activity.device != null) {
                    activity.device.isOn = activity.powerButton.isChecked();
                    // Called only when a device exists, right after isOn changes.
                    activity.startBackgroundTask();
                }
                // A null device falls into the else branch, so every tracked view is disabled.
                if (activity.device != null && activity.device.isOn) {
                    // 打开状态：启用所有控件
                    for (View view : (ArrayList<View>) activity.viewHelper.views) {
                        if (view != null) {
                            ViewStateHelper.setViewEnabled(view, true);
                        }
                    }
                } else {
                    // 关闭状态
                    activity.viewHelper.disableAll();
                }

                return;
            case 4:
                // Modes 4 and 5 pair the mode control's selected state with the shake flag passed
                // to the controller.
                activity.setModeSelected(true);
                FanUIController fanMapper6 = activity.fanMapper;
                if (fanMapper6 != null) {
                    fanMapper6.setShake(true);
                }
                return;
            case 5:
                activity.setModeSelected(false);
                FanUIController fanMapper7 = activity.fanMapper;
                if (fanMapper7 != null) {
                    fanMapper7.setShake(false);
                }
                return;
            case 6:
                // Modes 6 to 8 highlight speed button 0, 1 or 2 and pass that same index as the
                // wind mode.
                activity.highlightSpeedButton(0);
                FanUIController fanMapper8 = activity.fanMapper;
                if (fanMapper8 != null) {
                    fanMapper8.setWindMode(0);
                }
                return;
            case 7:
                activity.highlightSpeedButton(1);
                FanUIController fanMapper9 = activity.fanMapper;
                if (fanMapper9 != null) {
                    fanMapper9.setWindMode(1);
                }
                return;
            case 8:
                activity.highlightSpeedButton(2);
                FanUIController fanMapper10 = activity.fanMapper;
                if (fanMapper10 != null) {
                    fanMapper10.setWindMode(2);
                }
                return;
            default:
                activity.highlightSpeedLayout(0);
                FanUIController fanMapper11 = activity.fanMapper;
                if (fanMapper11 != null) {
                    fanMapper11.setTimer(1);
                }
        }
    }
}
