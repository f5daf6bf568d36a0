/* Stand-in for the NPTH crash SDK's battery receiver (com.bytedance.crash.runtime.assembly.builder.BatteryReceiver; called members only, no behaviour). */
package com.bytedance.crash.runtime.assembly.builder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bykv.BatteryInfo;

public class BatteryReceiver extends BroadcastReceiver {
    public final BatteryInfo batteryInfo;

    public BatteryReceiver(BatteryInfo batteryInfo, int kind) {
        this.batteryInfo = batteryInfo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        batteryInfo.level = intent.getIntExtra("level", batteryInfo.level);
    }
}
