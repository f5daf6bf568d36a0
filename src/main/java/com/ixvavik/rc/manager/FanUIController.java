/*
 * Turns fan functions into infrared sends. The constructor builds a FanKeyMapper mapping from the
 * device's remote id, key code and frequency. sendFunctionCommand looks up the key for a function
 * and hands it to dispatchCommand, which either sends it through the activity or shows a "not
 * supported" toast. setWindMode, setShake and setTimer each choose a function and try fallback
 * functions when it is unavailable. The shared state is mapping, which is null when the device is
 * unusable, and view, which must be set to a FanActivity before any command reaches the user.
 */
package com.ixvavik.rc.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.model.FanKeyMapper;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.FanActivity;
import com.ixvavik.rc.utils.ToastUtils;

/**
 * 风扇 UI 控制器：基于红外码库与设备映射，向 FanActivity 提供按键发送与模式设置。
 */
public class FanUIController {

    private static final String TAG = "FanUIController";

    public FanControlView view;
    public FanKeyMapper.FanMappingResult mapping;

    public FanUIController(@Nullable DeviceEntity device) {
        // An invalid device leaves mapping null. Every later command then fails at the first check
        // in sendFunctionCommand with "设备映射未加载".
        if (device == null || !device.hasValidRemoteCode()) {
            Log.w(TAG, "设备无效或缺少红外数据");
            return;
        }
        try {
            mapping = FanKeyMapper.mapFanKeys(
                    device.remoteId,
                    device.keyCode,
                    device.frequency);
            // An empty mapping is still kept in the field, because it was assigned just above;
            // only the success log and function listing are skipped.
            if (mapping == null || mapping.getAvailableFunctions().isEmpty()) {
                Log.w(TAG, "设备映射加载失败或无有效映射");
                return;
            }
            Log.d(TAG, "成功加载设备映射，支持功能数: " + mapping.getAvailableFunctions().size());
            logSupportedFunctions();
        } catch (Exception e) {
            Log.e(TAG, "加载设备映射时发生错误", e);
        }
    }

    public void logSupportedFunctions() {
        if (mapping == null) return;
        StringBuilder sb = new StringBuilder("设备支持的功能：\n");
        for (FanKeyMapper.FanFunction function : mapping.getAvailableFunctions()) {
            String key = mapping.getKeyForFunction(function);
            sb.append("- ").append(function.getDescription())
                    .append(" (").append(key).append(")\n");
        }
        Log.d(TAG, sb.toString());
    }

    /**
     * While view is null this returns without sending or toasting. view is cast to FanActivity, so
     * any other FanControlView implementation throws here. successMsg is only logged, and only in
     * the unsupported branch.
     */
    public void dispatchCommand(
            @Nullable String dataCode,
            String functionName,
            String successMsg,
            boolean supported) {
        if (view == null) return;
        if (supported && dataCode != null) {
            BaseControlActivity activity = (FanActivity) view;
            Log.d("FanActivity", "智能映射: " + functionName + " -> " + dataCode);
            activity.sendIrWithFeedback(dataCode);
        } else {
            FanActivity activity = (FanActivity) view;
            Log.w("FanActivity", "功能不支持: " + functionName);
            ToastUtils.showTextToast(
                    activity,
                    "设备不支持此功能");
            Log.w("FanActivity", "UI控制器消息: " + successMsg);
        }
    }

    /**
     * Returns true only when a non-empty key was found and passed on. The result does not depend
     * on view or on whether the send works. Each failure also calls dispatchCommand, so in a
     * fallback chain a toast can appear before a later attempt succeeds.
     */
    public boolean sendFunctionCommand(FanKeyMapper.FanFunction function, String functionName) {
        if (mapping == null) {
            Log.w(TAG, "映射结果为空，无法发送命令: " + functionName);
            dispatchCommand(null, functionName, "设备映射未加载", false);
            return false;
        }
        if (!mapping.hasFunction(function)) {
            Log.w(TAG, "设备不支持功能: " + functionName);
            dispatchCommand(null, functionName, "设备不支持此功能", false);
            return false;
        }
        String dataCode = mapping.getKeyForFunction(function);
        if (dataCode == null || dataCode.isEmpty()) {
            Log.w(TAG, "无法获取功能对应的按键: " + functionName);
            dispatchCommand(null, functionName, "按键映射失败", false);
            return false;
        }
        Log.d(TAG, "发送功能命令: " + functionName + " -> " + dataCode);
        dispatchCommand(dataCode, functionName, "命令发送成功", true);
        return true;
    }

    /**
     * @param mode 0=正常 1=自然 2=睡眠
     */
    public void setWindMode(int mode) {
        FanKeyMapper.FanFunction function;
        String functionName;
        // Modes 0, 1 and 2 map to WIND_TYPE, NATURAL_WIND and SLEEP. Any other value is logged and
        // nothing is sent.
        switch (mode) {
            case 0:
                function = FanKeyMapper.FanFunction.WIND_TYPE;
                functionName = "正常模式";
                break;
            case 1:
                function = FanKeyMapper.FanFunction.NATURAL_WIND;
                functionName = "自然风";
                break;
            case 2:
                function = FanKeyMapper.FanFunction.SLEEP;
                functionName = "睡眠模式";
                break;
            default:
                Log.w(TAG, "无效的模式: " + mode);
                return;
        }
        // If the chosen function is unavailable, WIND_TYPE is tried as a general mode-switch key.
        boolean success = sendFunctionCommand(function, functionName);
        if (!success) {
            sendFunctionCommand(FanKeyMapper.FanFunction.WIND_TYPE, "模式切换");
        }
    }

    /**
     * @param enabled true=摆风, false=停止摆风
     */
    public void setShake(boolean enabled) {
        // Enabling tries SHAKE_WIND and then OSCILLATION. Disabling tries SWING_STOP and then
        // falls back to SHAKE_WIND.
        if (enabled) {
            if (!sendFunctionCommand(FanKeyMapper.FanFunction.SHAKE_WIND, "摆风")) {
                sendFunctionCommand(FanKeyMapper.FanFunction.OSCILLATION, "左右摆动");
            }
        } else {
            if (!sendFunctionCommand(FanKeyMapper.FanFunction.SWING_STOP, "停止摆风")) {
                sendFunctionCommand(FanKeyMapper.FanFunction.SHAKE_WIND, "摆风切换");
            }
        }
    }

    /**
     * @param index 0=关闭 1=定时+ 3/5=定时设置
     */
    public void setTimer(int index) {
        boolean success = false;
        // For index 0, a working TIMER_OFF leaves success true, so the switch and the final
        // fallback do nothing. If TIMER_OFF is missing, TIMER is sent and the method returns at
        // once.
        if (index == 0) {
            success = sendFunctionCommand(FanKeyMapper.FanFunction.TIMER_OFF, "取消定时");
            if (!success) {
                sendFunctionCommand(FanKeyMapper.FanFunction.TIMER, "定时设置");
                return;
            }
        }
        switch (index) {
            case 1:
                // The || short-circuits, so TIMER_ON is tried only when TIMER_UP was not sent.
                success = sendFunctionCommand(FanKeyMapper.FanFunction.TIMER_UP, "定时+")
                        || sendFunctionCommand(FanKeyMapper.FanFunction.TIMER_ON, "定时开启");
                break;
            case 3:
            case 5:
                success = sendFunctionCommand(FanKeyMapper.FanFunction.TIMER, "定时设置");
                break;
            default:
                break;
        }
        // Any index with no case, such as 2, leaves success false, so TIMER is sent. For index 1,
        // TIMER is sent when neither TIMER_UP nor TIMER_ON was available.
        if (!success) {
            sendFunctionCommand(FanKeyMapper.FanFunction.TIMER, "定时设置");
        }
    }
}
