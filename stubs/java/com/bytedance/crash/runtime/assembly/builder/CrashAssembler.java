/* Stand-in for the NPTH crash SDK's log assembler (com.bytedance.crash.runtime.assembly.builder.CrashAssembler; called members only, no behaviour). */
package com.bytedance.crash.runtime.assembly.builder;

import android.content.Context;

import com.bykv.BatteryInfo;
import com.bytedance.crash.runtime.CrashType;
import com.bytedance.crash.runtime.data.CrashBody;

public class CrashAssembler {
    public final CrashType crashType;
    public final Context context;
    public final CommonParamsProvider commonParams;
    public final BatteryInfo batteryInfo;
    public final int headerMode;

    public CrashAssembler(CrashType crashType, Context context, CommonParamsProvider commonParams, BatteryInfo batteryInfo, int headerMode) {
        this.crashType = crashType;
        this.context = context;
        this.commonParams = commonParams;
        this.batteryInfo = batteryInfo;
        this.headerMode = headerMode;
    }

    public void assembleBase(CrashBody body) {
        body.put("battery", batteryInfo.level);
    }
}
