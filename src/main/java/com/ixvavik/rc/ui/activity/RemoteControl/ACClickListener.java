/*
 * Turns taps on the air-conditioner screen into changes on the owning ACActivity, and the action
 * code fixed at construction picks the branch in onClick. The mode, panel and temperature actions
 * do nothing while activity.powerOn is false. The timer action builds a waveform with
 * KKACManager.getTimerWaveCodes and sends it; only when sending succeeds does it write or clear
 * the timer fields on activity.device, then it calls startBackgroundTask and updateTimerStatus.
 * Any action code not listed toggles power. The listener keeps no state of its own and reads and
 * writes the activity's fields directly.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.animation.ValueAnimator;
import android.view.View;

import com.bumptech.glide.manager.p;
import com.ixvavik.irlib.manager.KKACManager;
import com.ixvavik.irlib.manager.ac.ACModelV2;

/**
 * One instance is built per control with a fixed action code. onClick uses contentContainer,
 * toggleManager and irSender without null checks, so the activity must set these up before the
 * actions that use them can be tapped.
 */
public final class ACClickListener implements View.OnClickListener {
    /**
     * Action codes: 0, 4, 5, 6 and 7 select modes 0, 1, 4, 2 and 3; 1 opens or closes the mode
     * panel; 2 and 3 step the temperature down or up; 8 sets or cancels the timer; any other value
     * is the power key.
     */
    public final int action;
    public final ACActivity activity;

    public ACClickListener(ACActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: // 模式直接设置：模式0
                // A direct-mode action passes a mode number to updateModeSelection with true, and
                // the action code is not the mode number: action 5, for example, selects mode 4.
                if (activity.powerOn) {
                    activity.updateModeSelection(0, true);
                }
                break;
            case 1: // 模式展开/收起
                if (activity.powerOn) {
                    // The container's visibility decides the direction. A visible panel collapses
                    // from targetHeight to 0, and in any other state (GONE or INVISIBLE)
                    // animateExpand opens it.
                    if (activity.contentContainer.getVisibility() == View.VISIBLE) {
                        // 收起动画（250ms）
                        ValueAnimator collapseAnim = ValueAnimator.ofInt(activity.targetHeight, 0);
                        collapseAnim.setDuration(250);
                        // Update-listener mode 1 copies each animated height into the layout
                        // params. CollapseAnimatorListener then sets the view to GONE with height
                        // 0, so the next tap sees it as not visible and expands it.
                        collapseAnim.addUpdateListener(new HeightAnimatorUpdateListener(activity.contentContainer, 1));
                        collapseAnim.addListener(new CollapseAnimatorListener(activity.contentContainer));
                        collapseAnim.start();

                        // 旋转箭头到 180°（收起状态）
                        if (activity.optionIcon != null) {
                            // The arrow turns over the same 250 ms as the height animation. The
                            // rotation is skipped when the layout has no optionIcon, and the panel
                            // still animates.
                            activity.optionIcon.animate()
                                    .rotation(180f)
                                    .setDuration(250)
                                    .start();
                        }
                    } else {
                        // 展开面板
                        activity.animateExpand(activity.contentContainer);
                        // 旋转箭头到 0°（展开状态）
                        if (activity.optionIcon != null) {
                            activity.optionIcon.animate()
                                    .rotation(0f)
                                    .setDuration(250)
                                    .start();
                        }
                    }
                }
                break;
            case 2: // 递减温度
                if (activity.powerOn) {
                    // The lower limit comes from the activity on every tap. When temperature
                    // already equals that limit (for example 16 and 16), nothing changes and
                    // syncTemperature is not called.
                    int lowTemp = activity.getLowTemperature();
                    if (activity.temperature > lowTemp) {
                        activity.temperature = activity.temperature - 1;
                        activity.syncTemperature();
                    }
                }
                break;
            case 3: // 递增温度
                if (activity.powerOn) {
                    // The upper limit is read from the current model at each tap, so switching
                    // models changes it at once.
                    ACModelV2 currentModel = activity.findCurrentModel();
                    // With no model loaded the upper limit falls back to 30, while the lower limit
                    // always comes from getLowTemperature().
                    int highTemp = currentModel != null ? currentModel.highTmp : 30;
                    // With highTmp 30, a temperature of 29 becomes 30 and is synced; a tap at 30
                    // does nothing.
                    if (activity.temperature < highTemp) {
                        activity.temperature = activity.temperature + 1;
                        activity.syncTemperature();
                    }
                }
                break;
            case 4: // 模式直接设置：模式1
                if (activity.powerOn) {
                    activity.updateModeSelection(1, true);
                }
                break;
            case 5: // 模式直接设置：模式4
                if (activity.powerOn) {
                    activity.updateModeSelection(4, true);
                }
                break;
            case 6: // 模式直接设置：模式2
                if (activity.powerOn) {
                    activity.updateModeSelection(2, true);
                }
                break;
            case 7: // 模式切换 - 送风
                if (activity.powerOn) {
                    android.util.Log.d("ACActivity", "\u7528\u6237\u70b9\u51fb\u9001\u98ce\u6309\u94ae, MODEL_SWING=3");
                    activity.updateModeSelection(3, true); // 直接设置为送风模式 (MODEL_SWING=3)
                }
                break;
            case 8: // 设置或取消定时
                // 判断设备是否有活动定时器（使用数据库字段）
                if (activity.device != null && activity.device.hasActiveTimer) {
                    // 取消定时
                    boolean success = false;
                    try {
                        // Without a keyCode nothing is sent and success stays false, so the
                        // failure toast below is shown and the timer stays active.
                        if (activity.keyCode != null && !activity.keyCode.isEmpty()) {
                            // 当前开机时电源状态发送0，当前关机时发送1
                            int powerFlag = activity.powerOn ? 0 : 1;
                            // 根据设备保存的定时信息判断功能ID：原来是开机定时则取消用9，否则取消用10
                            int functionId = (activity.device != null && activity.device.timerPowerOn) ? 9 : 10;

                            android.util.Log.d("ACActivity", "\u53d1\u9001\u53d6\u6d88\u5b9a\u65f6\u6307\u4ee4 - \u7535\u6e90\u72b6\u6001: " + powerFlag + ", \u529f\u80fdID: " + functionId);

                            // 送风模式下温度参数设置为-1
                            int temperature = activity.temperature;
                            if (activity.currentMode == 3) { // MODEL_SWING
                                temperature = -1;
                                android.util.Log.d("ACActivity", "\u53d6\u6d88\u5b9a\u65f6\u529f\u80fd-\u9001\u98ce\u6a21\u5f0f\uff1a\u6e29\u5ea6\u53c2\u6570\u8bbe\u7f6e\u4e3a-1");
                            }

                            // The duration index is -1 because a cancel carries no duration; mode,
                            // temperature and wind value come from the activity's current
                            // settings.
                            int[] freqCodes = KKACManager.getTimerWaveCodes(
                                activity.remoteId, // modelID
                                powerFlag,
                                activity.currentMode, // modelType
                                temperature,
                                activity.windValue, // code
                                0, // funcID
                                functionId, // 取消定时的功能ID（根据原定时类型自动选择9或10）
                                -1, // 不需要时长参数
                                activity.keyCode
                            );

                            // A null or empty array means nothing is sent and success stays false.
                            // Feedback is still given in both branches.
                            if (freqCodes != null && freqCodes.length > 0) {
                                p irDevice = new p(activity, 5);
                                // The boolean returned here is the only thing that decides whether
                                // the device's timer fields are cleared below.
                                success = irDevice.i(activity.frequency, freqCodes);

                                if (success) {
                                    android.util.Log.d("ACActivity", "\u53d6\u6d88\u5b9a\u65f6\u7ea2\u5916\u4fe1\u53f7\u53d1\u9001\u6210\u529f\uff0c\u9891\u7387\u7801\u957f\u5ea6: " + freqCodes.length);
                                } else {
                                    android.util.Log.w("ACActivity", "\u53d6\u6d88\u5b9a\u65f6\u7ea2\u5916\u4fe1\u53f7\u53d1\u9001\u5931\u8d25");
                                }
                                if (activity.toggleManager.isVibrationEnabled()) {
                                    activity.irSender.vibrate();
                                }
                                if (activity.toggleManager.isSoundEnabled()) {
                                    activity.irSender.playSound();
                                }
                            } else {
                                android.util.Log.w("ACActivity", "KKACManager\u8fd4\u56de\u7a7a\u7684\u53d6\u6d88\u5b9a\u65f6\u9891\u7387\u7801\u6570\u7ec4");
                                if (activity.toggleManager.isVibrationEnabled()) {
                                    activity.irSender.vibrate();
                                }
                                if (activity.toggleManager.isSoundEnabled()) {
                                    activity.irSender.playSound();
                                }
                            }
                        } else {
                            android.util.Log.w("ACActivity", "brandDataStr\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u53d1\u9001\u53d6\u6d88\u5b9a\u65f6\u6307\u4ee4");
                        }
                    } catch (Exception e) {
                        android.util.Log.e("ACActivity", "\u53d1\u9001\u53d6\u6d88\u5b9a\u65f6\u6307\u4ee4\u5f02\u5e38", e);
                        if (activity.toggleManager.isVibrationEnabled()) {
                            activity.irSender.vibrate();
                        }
                        if (activity.toggleManager.isSoundEnabled()) {
                            activity.irSender.playSound();
                        }
                    }

                    // Fields are cleared only on success. On failure hasActiveTimer stays true, so
                    // the next tap on this control tries the cancel again instead of setting a new
                    // timer.
                    if (success) {
                        activity.device.timerSetTime = 0;
                        activity.device.timerEndTime = 0;
                        activity.device.timerDurationMinutes = 0;
                        activity.device.timerPowerOn = false;
                        activity.device.hasActiveTimer = false;
                        // Clearing the selection means a later tap shows the choose-a-time prompt
                        // until a preset is picked again.
                        activity.selectedTimerMinutes = -1;
                        activity.timerSelected = false;
                        activity.startBackgroundTask();
                        activity.updateTimerStatus();
                        com.ixvavik.rc.utils.ToastUtils.showTextToast(activity, "\u5b9a\u65f6\u5df2\u53d6\u6d88");
                        android.util.Log.d("ACActivity", "\u5b9a\u65f6\u5df2\u53d6\u6d88");
                    } else {
                        com.ixvavik.rc.utils.ToastUtils.showTextToast(activity, "\u53d6\u6d88\u5b9a\u65f6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        android.util.Log.e("ACActivity", "\u53d6\u6d88\u5b9a\u65f6\u5931\u8d25");
                    }
                    // 发送完成后的反馈
                    if (activity.toggleManager.isVibrationEnabled()) {
                        activity.irSender.vibrate();
                    }
                    if (activity.toggleManager.isSoundEnabled()) {
                        activity.irSender.playSound();
                    }
                    // The return keeps the cancel tap from falling through into the set-timer
                    // branch below.
                    return;
                }

                // A new timer needs a selected positive duration; otherwise only the prompt toast
                // is shown.
                if (activity.timerSelected && activity.selectedTimerMinutes > 0) {
                    // 设定定时 - 发送红外信号
                    if (activity.device != null && activity.selectedTimerMinutes > 0) {
                        // isPowerOn is the state the timer will switch to, so a running unit gets
                        // a power-off timer and a stopped unit gets a power-on timer.
                        boolean isPowerOn = !activity.powerOn;

                        // 使用数据库中的动态数据生成定时红外信号
                        boolean success = false;
                        try {
                            if (activity.keyCode != null && !activity.keyCode.isEmpty()) {
                                // 确定要使用的定时选项列表（根据当前电源状态）
                                java.util.List<Integer> currentTimerOptions;
                                // The option list follows the current power state, and the value
                                // sent to getTimerWaveCodes is the position in that list, not the
                                // minute count. With powerOffTimes [30, 60, 120] and 60 selected,
                                // index 1 is sent.
                                if (activity.powerOn) {
                                    // 当前开机，使用定时关机选项
                                    currentTimerOptions = activity.powerOffTimes;
                                } else {
                                    // 当前关机，使用定时开机选项
                                    currentTimerOptions = activity.powerOnTimes;
                                }

                                if (currentTimerOptions == null || currentTimerOptions.isEmpty()) {
                                    android.util.Log.w("ACActivity", "\u5f53\u524d\u72b6\u6001\u4e0d\u652f\u6301\u5b9a\u65f6\u529f\u80fd");
                                    success = false;
                                } else {
                                    // 从对应的选项列表中查找当前定时时间的索引
                                    int timerIndex = currentTimerOptions.indexOf(activity.selectedTimerMinutes);
                                    // A duration that is not in the current list gives -1 and is
                                    // rejected rather than sent. This can happen when the power
                                    // state changed after the preset was chosen.
                                    if (timerIndex == -1) {
                                        android.util.Log.w("ACActivity", "\u4e0d\u652f\u6301\u7684\u5b9a\u65f6\u65f6\u95f4: " + activity.selectedTimerMinutes + "\u5206\u949f");
                                        success = false;
                                    } else {
                                        // 确定电源状态：定时开机发送开机信号，定时关机发送关机信号
                                        // 定时开机：POWER_ON功能 = 1
                                        // 定时关机：POWER_OFF功能 = 0
                                        int powerFlag = isPowerOn ? 1 : 0;

                                        // 根据电源状态选择功能ID
                                        // powerFlag=1表示开机信号（定时开机），使用功能ID 9
                                        // powerFlag=0表示关机信号（定时关机），使用功能ID 10
                                        int functionId = isPowerOn ? 9 : 10; // 9=定时开机，10=定时关机

                                        android.util.Log.d("ACActivity", "\u53d1\u9001\u5b9a\u65f6\u6307\u4ee4 - \u5206\u949f\u6570: " + activity.selectedTimerMinutes + ", \u7d22\u5f15: " + timerIndex + ", \u529f\u80fdID: " + functionId + ", \u7535\u6e90\u72b6\u6001: " + powerFlag);

                                        // 送风模式下温度参数设置为-1
                                        int temperature = activity.temperature;
                                        if (activity.currentMode == 3) { // MODEL_SWING
                                            temperature = -1;
                                            android.util.Log.d("ACActivity", "\u5b9a\u65f6\u529f\u80fd-\u9001\u98ce\u6a21\u5f0f\uff1a\u6e29\u5ea6\u53c2\u6570\u8bbe\u7f6e\u4e3a-1");
                                        }

                                        int[] freqCodes = KKACManager.getTimerWaveCodes(
                                            activity.remoteId, // modelID
                                            powerFlag,
                                            activity.currentMode, // modelType
                                            temperature,
                                            activity.windValue, // code
                                            0, // funcID
                                            functionId, // 使用动态确定的功能ID
                                            timerIndex, // 使用当前列表中的索引
                                            activity.keyCode
                                        );

                                        if (freqCodes != null && freqCodes.length > 0) {
                                            p irDevice = new p(activity, 5);
                                            success = irDevice.i(activity.frequency, freqCodes);

                                            if (success) {
                                                android.util.Log.d("ACActivity", "\u5b9a\u65f6\u7ea2\u5916\u4fe1\u53f7\u53d1\u9001\u6210\u529f\uff0c\u9891\u7387\u7801\u957f\u5ea6: " + freqCodes.length);
                                            } else {
                                                android.util.Log.w("ACActivity", "\u5b9a\u65f6\u7ea2\u5916\u4fe1\u53f7\u53d1\u9001\u5931\u8d25");
                                            }
                                            if (activity.toggleManager.isVibrationEnabled()) {
                                                activity.irSender.vibrate();
                                            }
                                            if (activity.toggleManager.isSoundEnabled()) {
                                                activity.irSender.playSound();
                                            }
                                        } else {
                                            android.util.Log.w("ACActivity", "KKACManager\u8fd4\u56de\u7a7a\u7684\u9891\u7387\u7801\u6570\u7ec4");
                                            if (activity.toggleManager.isVibrationEnabled()) {
                                                activity.irSender.vibrate();
                                            }
                                            if (activity.toggleManager.isSoundEnabled()) {
                                                activity.irSender.playSound();
                                            }
                                        }
                                    }
                                }
                            } else {
                                android.util.Log.w("ACActivity", "brandDataStr\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u53d1\u9001\u5b9a\u65f6\u6307\u4ee4");
                            }
                        } catch (Exception e) {
                            android.util.Log.e("ACActivity", "\u53d1\u9001\u5b9a\u65f6\u6307\u4ee4\u5f02\u5e38", e);
                        }

                        if (success) {
                            activity.device.timerSetTime = System.currentTimeMillis();
                            // The end time is the set time plus the duration in milliseconds. The
                            // final 1000L widens the product to long, so 90 minutes adds 5,400,000
                            // ms.
                            activity.device.timerEndTime = activity.device.timerSetTime + activity.selectedTimerMinutes * 60 * 1000L;
                            activity.device.timerDurationMinutes = activity.selectedTimerMinutes;
                            // timerPowerOn records the direction so that a later cancel picks
                            // function ID 9 or 10 to match.
                            activity.device.timerPowerOn = isPowerOn;
                            activity.device.hasActiveTimer = true;
                            activity.startBackgroundTask();
                            activity.updateTimerStatus();
                            String powerStatus = isPowerOn ? "\u5f00\u673a" : "\u5173\u673a";
                            com.ixvavik.rc.utils.ToastUtils.showTextToast(activity, ACActivity.formatTimerText(activity.selectedTimerMinutes) + powerStatus + "\u5b9a\u65f6\u5df2\u8bbe\u7f6e");
                            android.util.Log.d("ACActivity", "\u8bbe\u7f6e\u5b9a\u65f6\uff1a" + activity.selectedTimerMinutes + "\u5206\u949f\u540e" + powerStatus);
                        } else {
                            com.ixvavik.rc.utils.ToastUtils.showTextToast(activity, "\u5b9a\u65f6\u8bbe\u7f6e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                            android.util.Log.e("ACActivity", "\u5b9a\u65f6\u8bbe\u7f6e\u5931\u8d25");
                        }
                        // 发送完成后的反馈
                        if (activity.toggleManager.isVibrationEnabled()) {
                            activity.irSender.vibrate();
                        }
                        if (activity.toggleManager.isSoundEnabled()) {
                            activity.irSender.playSound();
                        }
                    }
                } else {
                    com.ixvavik.rc.utils.ToastUtils.showTextToast(activity, "\u8bf7\u5148\u9009\u62e9\u5b9a\u65f6\u65f6\u95f4");
                }
                break;
            // The POWER command is sent first. powerOn is flipped only when a device record
            // exists, so without a device the screen state does not change.
            default: // 电源键切换（空调-逻辑取反与状态更新）
                activity.sendIrWithFeedback("POWER");
                if (activity.device != null) {
                    activity.powerOn = !activity.powerOn;
                    // The device's isOn and updateTime are kept in step with powerOn before the
                    // power button and control enablement are refreshed.
                    activity.device.isOn = activity.powerOn;
                    activity.device.updateTime = System.currentTimeMillis();
                    activity.startBackgroundTask();
                    activity.updatePowerButton();
                    activity.updateControlsEnabled();
                }
                break;
        }
    }
}
