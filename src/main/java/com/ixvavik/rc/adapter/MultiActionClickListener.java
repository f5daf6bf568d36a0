/*
 * One click listener shared by two unrelated actions; the meaning of its three Object slots
 * depends on the action code. Action 0 toggles a device's power from its home card. It repaints
 * the card at once, builds an IR power command (through the air-conditioner library for AC types,
 * directly for others) and sends it. Then it either stores the new state and starts a background
 * thread, or restores the old state on screen. Any other code checks a device name typed in a
 * dialog and starts a keyword check, giving its callback the activity, dialog and name.
 */
package com.ixvavik.rc.adapter;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixvavik.irlib.manager.KKACManager;
import com.ixvavik.rc.database.DeviceEntity;
import com.ixvavik.rc.fragment.DeviceItemUpdater;
import com.ixvavik.rc.fragment.HomeFragment;
import com.ixvavik.rc.ir.ACWaveCodeParams;
import com.ixvavik.rc.ir.IRCommand;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.network.interfaces.KeywordsCheckApi;
import com.ixvavik.rc.ui.activity.RemoteControl.BaseControlActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.KeywordsCheckCallback;
import com.ixvavik.rc.utils.ToastUtils;
import com.ss.android.socialbase.appdownloader.f.b_2;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Slot meanings by action. For 0: target is the DeviceCardViewHolder, first the DeviceEntity,
     * second the HomeFragment. Otherwise: target is the BaseControlActivity, first the EditText,
     * second the AlertDialog.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final int action;

    public MultiActionClickListener(int action, Object target, Object first, Object second) {
        this.action = action;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        final Object obj = this.second;
        final Object obj2 = this.first;
        final Object obj3 = this.target;
        switch (this.action) {
            case 0:
                DeviceCardViewHolder holder = (DeviceCardViewHolder) obj3;
                final DeviceEntity deviceEntity = (DeviceEntity) obj2;
                // z is the requested state, the inverse of the stored one. The card is repainted
                // with it before anything is sent, so the change shows immediately.
                final boolean z = !deviceEntity.isOn;
                holder.updateStatus(z);
                // With a null fragment the card stays repainted, but nothing is sent and the
                // entity keeps its old state.
                final HomeFragment homeFragment = (HomeFragment) obj;
                if (homeFragment != null) {
                    // The stored state is saved so a failed send can restore it; the entity is not
                    // changed until the outcome is known.
                    final boolean originalStatus = deviceEntity.isOn;
                    boolean success = false;
                    // Every early exit leaves success false and so leads to the restore branch
                    // below: no valid remote code, no match result, library init failure or an
                    // invalid command.
                    send: {
                        try {
                            if (!deviceEntity.hasValidRemoteCode()) {
                                Log.w("HomeFragment", "设备没有有效的红外数据: " + deviceEntity.name);
                            } else {
                                IRMatchResult matchResult = deviceEntity.toMatchResult();
                                if (matchResult == null) {
                                    Log.w("HomeFragment", "无法获取设备的红外匹配数据: " + deviceEntity.name);
                                } else {
                                    IRCommand irCommand;
                                    int remoteId = b_2.S(0, matchResult.getRemoteID(), "remoteID");
                                    int frequency = b_2.S(38000, matchResult.getFrequency(), "frequency");
                                    String keyCode = matchResult.getKeyCode();
                                    String deviceType = deviceEntity.deviceTypeId;
                                    // Types "3" and "AC" both take the air-conditioner path. Every
                                    // other type gets a plain POWER command built from remote id,
                                    // frequency, type and key code.
                                    if (!"3".equals(deviceType) && !"AC".equals(deviceType)) {
                                        Log.d("HomeFragment", "创建非空调设备红外命令 - 设备类型: " + deviceType);
                                        irCommand = IRCommand.create(remoteId, frequency, deviceType, "POWER", keyCode);
                                    } else {
                                        int compressor = deviceEntity.isOn ? 1 : 0;
                                        try {
                                            // The native library must initialise before
                                            // initManager is called. A false return or any
                                            // exception skips the send entirely.
                                            if (!KKACManager.init(homeFragment.getActivity())) {
                                                Log.e("HomeFragment", "KKACManager so库初始化失败");
                                                break send;
                                            }
                                            Log.d("HomeFragment", "KKACManager so库初始化成功");
                                            KKACManager.initManager(remoteId, keyCode);
                                            Log.d("HomeFragment", "KKACManager Manager初始化成功");
                                        } catch (Exception e) {
                                            Log.e("HomeFragment", "初始化KKACManager时发生异常", e);
                                            break send;
                                        }
                                        // The AC command carries the remote id, compressor flag,
                                        // frequency and key code; the other arguments are fixed.
                                        ACWaveCodeParams params = new ACWaveCodeParams(remoteId, compressor, 0, 26, 1, 1, frequency, keyCode);
                                        irCommand = new IRCommand(params);
                                    }

                                    // An invalid command is never sent and counts as a failure.
                                    if (!irCommand.isValid()) {
                                        Log.w("HomeFragment", "红外命令无效: null");
                                    } else {
                                        // The boolean returned by this call becomes the outcome;
                                        // the log line reports it as the send result.
                                        boolean sendResult = new com.bumptech.glide.manager.p(homeFragment.getActivity(), 5).h(irCommand);
                                        Log.d("HomeFragment", "红外指令发送" + (sendResult ? "成功" : "失败") + " - 设备: " + deviceEntity.name + ", 指令: POWER");
                                        if (homeFragment.settingsManager.isVibrationEnabled()) {
                                            homeFragment.deviceStore.vibrate();
                                        }
                                        if (homeFragment.settingsManager.isSoundEnabled()) {
                                            homeFragment.deviceStore.playSound();
                                        }
                                        success = sendResult;
                                    }
                                }
                            }
                        } catch (Exception e2) {
                            // Any exception while building or sending leaves success false, so the
                            // state is restored below.
                            Log.e("HomeFragment", "发送红外指令异常", e2);
                            if (homeFragment.settingsManager.isVibrationEnabled()) {
                                homeFragment.deviceStore.vibrate();
                            }
                            if (homeFragment.settingsManager.isSoundEnabled()) {
                                homeFragment.deviceStore.playSound();
                            }
                        }
                    }

                    // On success the entity takes the new state and a fresh update time before a
                    // thread built from the fragment and entity is started.
                    if (success) {
                        deviceEntity.isOn = z;
                        deviceEntity.updateTime = System.currentTimeMillis();
                        new Thread(new androidx.constraintlayout.motion.widget.b(12, homeFragment, deviceEntity)).start();
                    } else {
                        // Sending failed: restore the previous state on screen
                        deviceEntity.isOn = originalStatus;
                        // The on-screen restore is posted to the UI thread, and only when the
                        // fragment's device adapter exists.
                        if (homeFragment.deviceAdapter != null) {
                            homeFragment.getActivity().runOnUiThread(new DeviceItemUpdater(homeFragment, deviceEntity, originalStatus));
                        }
                    }

                    // These feedback calls run after every outcome, success or failure.
                    if (homeFragment.settingsManager.isVibrationEnabled()) {
                        homeFragment.deviceStore.vibrate();
                    }
                    if (homeFragment.settingsManager.isSoundEnabled()) {
                        homeFragment.deviceStore.playSound();
                    }
                }
                break;
            default:
                int i = BaseControlActivity.DEFAULT_FLAG;
                BaseControlActivity ability = (BaseControlActivity) obj3;
                // The text is trimmed first, so a name of only spaces counts as empty and is
                // rejected with a toast before any check starts.
                String deviceName = ((EditText) obj2).getText().toString().trim();
                if (deviceName.isEmpty()) {
                    ToastUtils.showTextToast(ability, "设备标题不能为空");
                    return;
                }

                // This listener does nothing more after starting the check. The callback gets the
                // activity, the dialog and the trimmed name.
                KeywordsCheckApi.checkKeywords(ability, deviceName, new KeywordsCheckCallback(ability, (AlertDialog) obj, deviceName));
                break;
        }
    }
}
