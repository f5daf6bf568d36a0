/*
 * A Runnable that runs one of three actions, chosen by kind. Kind 0 forwards a device-match
 * request to STBApiClient. Kind 1 parses the remote ID and frequency text, builds an IRCommand for
 * the IR test screen, sends it through the activity's checker and posts the outcome to the UI
 * thread. Any other kind, which the keyword-check constructor sets as 2, shows a toast on rejected
 * content or schedules a delayed follow-up on accepted content. The fields are typed as Object and
 * run casts them according to kind, so a constructor call must pass the types its branch expects
 * or a ClassCastException follows.
 */
package com.ixvavik.rc.network;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.ixvavik.rc.ir.ACWaveCodeParams;
import com.ixvavik.rc.ir.IRCommand;
import com.ixvavik.rc.network.model.KeywordsCheckModel;
import com.ixvavik.rc.ui.activity.IRSendResultRunnable;
import com.ixvavik.rc.ui.activity.IRTestActivity;
import com.ixvavik.rc.ui.activity.RemoteControl.KeywordsCheckCallback;
import com.ixvavik.rc.utils.ToastUtils;

public final class ActionTask implements Runnable {

    /**
     * Selects the branch in run: 0 and 1 have their own cases, and every other value falls to the
     * keyword-check branch.
     */
    public final int kind;
    public final Object target;
    public final String remoteId;
    /**
     * Holds a String (the match argument for kind 0 or the frequency text for kind 1), or a
     * KeywordsCheckModel in the keyword-check case.
     */
    public final Object second;
    public final Object payload;

    /**
     * Fixes kind at 2, so run always takes the default keyword-check branch for tasks built here.
     */
    public ActionTask(KeywordsCheckCallback target, KeywordsCheckModel second, AlertDialog payload, String remoteId) {
        this.kind = 2;
        this.target = target;
        this.second = second;
        this.payload = payload;
        this.remoteId = remoteId;
    }

    /**
     * The caller picks kind 0 or 1 and must supply a target and payload that match the casts in
     * that branch.
     */
    public ActionTask(Object target, String remoteId, String second, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.remoteId = remoteId;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        String remoteId = this.remoteId;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                STBApiClient.runDeviceMatchRequest((STBApiClient) target, remoteId, (String) second, (STBApiClient.DeviceMatchCallback) payload);
                break;
            case 1:
                String frequencyText = (String) second;
                IRTestActivity activity = (IRTestActivity) target;
                // A null or blank remote ID falls back to 0, so "  " gives 0 and "12" gives 12.
                int remoteIdValue = 0;
                try {
                    if (remoteId != null && !remoteId.trim().isEmpty()) {
                        remoteIdValue = Integer.parseInt(remoteId);
                    }
                    // Frequency has no default, so null or non-numeric text throws
                    // NumberFormatException, which is handled below.
                    int frequency = Integer.parseInt(frequencyText);
                    Log.d("IRTest",
                            "开始解析红外码 - RemoteID: " + remoteIdValue + ", KeyCode长度: " + (payload != null ? ((String) payload).length() : 0) + ", Frequency: " + frequency);
                    IRCommand command;
                    // Device ID "3" builds an ACWaveCodeParams, passing 0 as the second argument
                    // when matchStep is 1 and 1 for any other step.
                    if ("3".equals(activity.deviceId)) {
                        ACWaveCodeParams params = new ACWaveCodeParams(remoteIdValue,
                                activity.matchStep == 1 ? 0 : 1, 0, 26, 2,
                                1, frequency, (String) payload);
                        command = new IRCommand(params);
                    } else {
                        // Other devices map deviceId to a device type, let chooseCommand pick the
                        // command from the key code, and also pass the raw key code.
                        command = IRCommand.create(remoteIdValue, frequency,
                                IRTestActivity.mapDigitToDeviceType(activity.deviceId),
                                activity.chooseCommand((String) payload), (String) payload);
                    }
                    boolean sent = activity.checker.sendCommand(command);
                    // The boolean result from the send is handed to the UI thread and is not used
                    // here.
                    activity.runOnUiThread(new IRSendResultRunnable(sent));
                    return;
                } catch (NumberFormatException e) {
                    Log.e("IRTest", "解析数字参数失败", e);
                    activity.runOnUiThread(new com.czhj.sdk.common.b(1));
                    return;
                } catch (Exception e) {
                    Log.e("IRTest", "发送红外指令异常", e);
                    activity.runOnUiThread(new com.czhj.sdk.common.b(1));
                    return;
                }
            default:
                KeywordsCheckCallback keywordsCheckCallback = (KeywordsCheckCallback) target;
                KeywordsCheckModel keywordsCheckModel = (KeywordsCheckModel) second;
                // When the content passes, the callback, dialog and remote ID are posted 3000 ms
                // later on a Handler bound to the looper of the thread running this task.
                if (keywordsCheckModel.isContentSafe()) {
                    new Handler().postDelayed(
                            new androidx.room.e(keywordsCheckCallback, (AlertDialog) payload, remoteId), 3000);
                } else {
                    String message = keywordsCheckModel.getMessage();
                    // A null or empty server message is replaced with a fixed fallback text before
                    // the toast is shown.
                    if (message == null || message.isEmpty()) {
                        message = "内容包含敏感词，请修改后重试";
                    }
                    ToastUtils.showTextToast(keywordsCheckCallback.activity, message);
                    break;
                }
                break;
        }
    }
}
