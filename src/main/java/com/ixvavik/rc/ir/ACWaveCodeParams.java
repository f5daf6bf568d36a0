/*
 * Holds one air-conditioner infrared wave code together with the state it encodes: power, mode,
 * temperature, fan speed and the function that produced it. It also stores the carrier frequency.
 * All fields are final and set once in the constructor. describeFunction and toString turn the
 * numeric codes into Chinese labels for logging. toString reports only the length of keyCode, not
 * its content.
 */
package com.ixvavik.rc.ir;

import java.io.Serializable;

/**
 * 空调红外波形码参数
 */
public final class ACWaveCodeParams implements Serializable {
    public final int remoteID;      // 遥控器ID
    public final int powerStatus;   // 0:开机 1:关机
    public final int mode;          // 0:制冷 1:制热 2:自动 3:送风 4:除湿
    public final int temperature;   // 温度（°C）
    public final int windSpeed;     // 1:低速 2:中速 3:高速
    public final int functionID;    // 功能ID
    public final String keyCode;    // 红外波形码
    public final int frequency;     // 载波频率

    /**
     * The parameter order puts frequency before keyCode, unlike the field order, so positional
     * callers must follow this signature. No value is range-checked, so any int is stored as
     * given.
     */
    public ACWaveCodeParams(int remoteID, int powerStatus, int mode, int temperature,
                           int windSpeed, int functionID, int frequency, String keyCode) {
        this.remoteID        = remoteID;
        this.powerStatus     = powerStatus;
        this.mode            = mode;
        this.temperature     = temperature;
        this.windSpeed       = windSpeed;
        this.functionID      = functionID;
        this.keyCode         = keyCode;
        this.frequency       = frequency;
    }

    /**
     * 把 functionID 翻译成业务含义
     */
    public final String describeFunction() {
        // Only IDs 1 through 7 have labels; any other value, including 0 or a negative, reaches
        // the default, so 9 yields 未知功能(9).
        switch (functionID) {
            case 1: return "切换电源状态";
            case 2: return "修改当前模式";
            case 3: return "温度+";
            case 4: return "温度-";
            case 5: return "切换风速";
            case 6: return "摆风开启";
            case 7: return "摆风关闭";
            default: return "未知功能(" + functionID + ")";
        }
    }

    @Override
    public final String toString() {
        // Each numeric code prints as its label followed by the raw number, so mode 1 shows 制热(1);
        // keyCodeLength is 0 when keyCode is null.
        return "ACWaveCodeParams{" +
                "remoteID="           + remoteID +
                ", powerStatus="      + (powerStatus == 0 ? "开机" : powerStatus == 1 ? "关机" : "未知(" + powerStatus + ")") + "(" + powerStatus + ")" +
                ", model="            + (mode == 0 ? "制冷" : mode == 1 ? "制热" : mode == 2 ? "自动" :
                                              mode == 3 ? "送风" : mode == 4 ? "除湿" : "未知模式(" + mode + ")") + "(" + mode + ")" +
                ", temperature="      + temperature + "°C" +
                ", windSpeed="        + (windSpeed == 1 ? "低速" : windSpeed == 2 ? "中速" : windSpeed == 3 ? "高速" : "档位" + windSpeed) + "(" + windSpeed + ")" +
                ", udWindMode="       + 0 +
                ", functionID="       + describeFunction() + "(" + functionID + ")" +
                ", keyCodeLength="    + (keyCode != null ? keyCode.length() : 0) +
                '}';
    }
}
