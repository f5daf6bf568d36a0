/*
 * Handles drags on three kinds of SeekBar, chosen by mode: 0 is temperature and 1 is wind speed on
 * an ACActivity, and any other value is fan speed on a FanActivity. While dragging,
 * onProgressChanged only updates fields and on-screen text. The command is sent once, from
 * onStopTrackingTouch, when the finger lifts. The activity is cast to the subclass the mode
 * expects, so pairing a mode with the wrong activity type throws ClassCastException on the first
 * event.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.util.Log;
import android.widget.SeekBar;

import com.ixvavik.irlib.manager.ac.ACModelV2;
import com.ixvavik.rc.manager.FanUIController;
import com.ixvavik.rc.model.FanKeyMapper;

/**
 * SeekBar拖动事件监听器
 * 用于空调温度、风速以及风扇速度控制的SeekBar交互
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final BaseControlActivity activity;

    public SeekBarListener(BaseControlActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0: // 温度SeekBar
                // fromUser keeps progress set from code from rewriting the temperature. Progress
                // is an offset from the model's low limit: a limit of 16 with progress 8 gives 24.
                if (fromUser && ((ACActivity) activity).powerOn) {
                    // 更新实际温度值（基于动态模型的起始温度）
                    ((ACActivity) activity).temperature = ((ACActivity) activity).getLowTemperature() + progress;
                    // 同步更新圆形温度显示
                    if (((ACActivity) activity).temperatureView != null) {
                        ((ACActivity) activity).temperatureView.setTemperature(((ACActivity) activity).temperature);
                    }
                }
                break;
                
            case 1: // 风速SeekBar
                // Only the label follows the thumb here; the wind command waits for release, so a
                // drag across several levels sends one command.
                if (fromUser && ((ACActivity) activity).powerOn) {
                    // 使用动态风速档位文案
                    String windSpeedText = ((ACActivity) activity).getWindSpeedName(progress);
                    ((ACActivity) activity).windSpeedText.setText(windSpeedText);
                }
                break;
            default: // 风扇速度SeekBar
                if (fromUser) {
                    FanActivity fanActivity = (FanActivity) activity;
                    
                    // 显示当前速度档位
                    fanActivity.showSpeedLevel(progress);
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // 开始拖动时无需处理
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0: // 温度SeekBar
                // Release sends TEMP_ plus the value set while dragging, for example TEMP_24. This
                // check has no fromUser test, so the temperature last set by a drag is what is
                // sent.
                if (((ACActivity) activity).powerOn) {
                    // 松开时发送温度调整指令
                    ((ACActivity) activity).sendIrWithFeedback("TEMP_" + ((ACActivity) activity).temperature);
                }
                break;
                
            case 1: // 风速SeekBar
                if (((ACActivity) activity).powerOn) {
                    // 松开时发送风速调整指令（使用动态档位与索引检查）
                    int progress = seekBar.getProgress();
                    // The model's windSpeedList is used when it has an entry at this progress,
                    // giving WIND_SPEED_ plus that entry. Otherwise windSpeedKeys supplies a
                    // complete key, and a progress beyond both is only logged.
                    ACModelV2 model = ((ACActivity) activity).findCurrentModel();
                    if (model != null && model.windSpeedList != null && !model.windSpeedList.isEmpty()
                            && progress >= 0 && progress < model.windSpeedList.size()) {
                        String wind = model.windSpeedList.get(progress);
                        ((ACActivity) activity).sendIrWithFeedback("WIND_SPEED_" + wind);
                    } else {
                        // 回退使用本地静态数组，并做边界检查避免越界
                        if (progress >= 0 && progress < ((ACActivity) activity).windSpeedKeys.length) {
                            String wind = ((ACActivity) activity).windSpeedKeys[progress];
                            ((ACActivity) activity).sendIrWithFeedback(wind);
                        } else {
                            Log.w("ACActivity", "\u98ce\u901f\u6863\u4f4d\u7d22\u5f15\u8d8a\u754c: " + progress + ", \u6700\u5927\u7d22\u5f15: " + (((ACActivity) activity).windSpeedKeys.length - 1));
                        }
                    }
                }
                break;
                
            default: // 风扇速度SeekBar
                // 松开时发送速度控制命令
                FanUIController fanMapper = ((FanActivity) activity).fanMapper;
                // Without a fanMapper the release does nothing, and the label shown during the
                // drag stays.
                if (fanMapper != null) {
                    int progress = seekBar.getProgress();
                    FanKeyMapper.FanFunction speedFunction;
                    String speedLabel;
                    
                    // Positions 0 to 2 map to low/medium/high; later ones (fans with more than
                    // 3 levels) to the numbered speed keys SPEED_4 ..; anything else logs a warning.
                    switch (progress) {
                        case 0:
                            speedFunction = FanKeyMapper.FanFunction.SPEED_LOW;
                            speedLabel = "\u4f4e\u901f";
                            break;
                        case 1:
                            speedFunction = FanKeyMapper.FanFunction.SPEED_MEDIUM;
                            speedLabel = "\u4e2d\u901f";
                            break;
                        case 2:
                            speedFunction = FanKeyMapper.FanFunction.SPEED_HIGH;
                            speedLabel = "\u9ad8\u901f";
                            break;
                        default:
                            // Speed levels are counted from 1, so progress 3 asks the mapping for
                            // level 4. A missing mapping or an unknown level returns before any
                            // command is sent.
                            speedFunction = fanMapper.mapping != null ? fanMapper.mapping.getSpeedFunction(progress + 1) : null;
                            speedLabel = (progress + 1) + "\u6863";
                            if (speedFunction != null) break;
                            Log.w("FanUIController", "\u65e0\u6548\u7684\u98ce\u901f\u6863\u4f4d: " + progress);
                            return;
                    }
                    
                    // 优先发送具体的速度功能名称，如果失败则尝试发送WIND_SPEED指令
                    boolean success = fanMapper.sendFunctionCommand(speedFunction, speedLabel);
                    // success reflects only the specific speed function. The general WIND_SPEED
                    // command is tried at most once per release.
                    if (!success) {
                        // 如果具体速度功能失败，尝试发送通用风速调节指令
                        fanMapper.sendFunctionCommand(FanKeyMapper.FanFunction.WIND_SPEED, "\u98ce\u901f\u8c03\u8282");
                    }
                }
                break;
        }
    }
}
