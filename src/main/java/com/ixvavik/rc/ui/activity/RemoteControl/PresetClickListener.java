/*
 * Passes a tap on one of the timer presets to ACActivity.onTimerSelected, with the preset's
 * position and its minute value from the shared list. Taps are ignored while the device has an
 * active timer, so a running timer must be cancelled before another duration can be picked; with
 * no device the selection still goes through.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.view.View;

import java.util.ArrayList;

public final class PresetClickListener implements View.OnClickListener {
    public final int index;
    public final ACActivity activity;
    /**
     * A raw list whose elements must be Integer. It needs at least three entries, because any
     * index outside 0 and 1 reads element 2.
     */
    public final ArrayList presets;

    public PresetClickListener(ACActivity activity, ArrayList presetList, int index) {
        this.index = index;
        this.activity = activity;
        this.presets = presetList;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: // 预设按钮0
                if (activity.device == null || !activity.device.hasActiveTimer) {
                    activity.onTimerSelected(0, (Integer) presets.get(0));
                }
                break;
            case 1: // 预设按钮1
                if (activity.device == null || !activity.device.hasActiveTimer) {
                    activity.onTimerSelected(1, (Integer) presets.get(1));
                }
                break;
            default: // 预设按钮2
                if (activity.device == null || !activity.device.hasActiveTimer) {
                    activity.onTimerSelected(2, (Integer) presets.get(2));
                }
                break;
        }
    }
}
