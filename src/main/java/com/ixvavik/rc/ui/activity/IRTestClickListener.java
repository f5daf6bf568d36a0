/*
 * One click listener serves the IR test screen, and the action fixed at construction picks the
 * behavior. Action 0 opens the help dialog. Action 1 stops animations, sends the current group's
 * code and shows the yes/no prompt. Action 2 handles a successful match for each device type.
 * Action 3 moves to the next group, action 4 to the previous one, and any other value also moves
 * forward. Each branch reads and writes the shared IRTestActivity fields, chiefly matchResults,
 * the 1-based groupIndex, groupCount and matchStep, from the UI thread where click handlers run.
 */
package com.ixvavik.rc.ui.activity;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.ixvavik.rc.R;
import com.ixvavik.rc.dialog.HelpDialog;
import com.ixvavik.rc.dialog.HelpDialogClickListener;
import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.network.ActionTask;
import com.ixvavik.rc.utils.ToastUtils;

public final class IRTestClickListener implements View.OnClickListener {

    public final int action;
    public final IRTestActivity activity;

    public IRTestClickListener(IRTestActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The dialog's topLayout, bottomLayout and controller fields are filled in here
                // after inflation, not by the dialog's constructor, and all of them are set before
                // show().
                HelpDialog dialog = new HelpDialog(activity, R.style.CustomDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View contentView = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_help, null);
                dialog.setContentView(contentView);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    // Example: a 1080px-wide screen at density 3.0 gives 30dp = 90px, so the width
                    // is 1080 - 180 = 900px; the height value -2 is
                    // ViewGroup.LayoutParams.WRAP_CONTENT.
                    DisplayMetrics displayMetrics = dialog.getContext().getResources().getDisplayMetrics();
                    // 左右各留30dp边距，高度自适应
                    window.setLayout(displayMetrics.widthPixels - (int) (displayMetrics.density * 30.0F) * 2, -2);
                }
                dialog.topLayout = contentView.findViewById(R.id.ll_help_center);
                dialog.bottomLayout = contentView.findViewById(R.id.ll_close);
                dialog.topLayout.setOnClickListener(new HelpDialogClickListener(dialog, 0));
                dialog.bottomLayout.setOnClickListener(new HelpDialogClickListener(dialog, 1));
                // Outside taps and the back key are both disabled, so the dialog closes only when
                // its own listeners or other code call dismiss.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.controller = new ViewStateHelper(activity, dialog, 7, false);
                dialog.show();
                break;
            case 1:
                // Each stop call is guarded by its own animationState flag, so only an animation
                // that is running gets stopped.
                if (activity.animationState.isPowerAnimating()) {
                    activity.animationHelper.stopPowerAnimation();
                }
                if (activity.animationState.isKeyAnimating()) {
                    activity.animationHelper.stopKeyAnimation();
                }
                // 发送当前组的控制码
                if (!activity.matchResults.isEmpty()) {
                    int groupIndex = activity.groupIndex - 1;
                    // Only the upper bound is checked; the code relies on activity.groupIndex
                    // staying at 1 or above.
                    if (groupIndex < activity.matchResults.size()) {
                        // Each IRMatchResult is one candidate group; its remote id, key code and
                        // frequency are the inputs to ActionTask.
                        IRMatchResult current = (IRMatchResult) activity.matchResults.get(groupIndex);
                        String remoteID = current.getRemoteID();
                        String keyCode = current.getKeyCode();
                        String frequency = current.getFrequency();

                        // 检查KKACManager是否已初始化
                        if (!activity.kkacReady) {
                            // When kkacReady is false no thread is started and nothing is
                            // transmitted, yet the yes/no prompt below is still shown.
                            Log.w("IRTest", "KKACManager未初始化，尝试显示模拟发送效果");
                        } else {
                            // The send runs on a new thread, not on the UI thread that handles the
                            // click.
                            new Thread(new ActionTask(activity, remoteID, frequency, keyCode, 1)).start();
                        }
                    }
                }
                // 显示问答容器
                if (activity.answerHint != null) {
                    activity.answerHint.setVisibility(View.VISIBLE);
                }
                // 显示是/否按钮
                if (activity.yesButton != null) {
                    activity.yesButton.setVisibility(View.VISIBLE);
                }
                if (activity.noButton != null) {
                    activity.noButton.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                activity.hideHints();
                Log.d("IRTest", "匹配成功 - 当前步骤: " + com.czhj.sdk.common.models.a_2.A(activity.matchStep) + ", 设备类型: " + activity.deviceType);

                // The branch uses deviceTypeId, not the deviceType printed in the log above. Codes
                // other than AC, TV, FAN and STB map to -1 and take the default path, which
                // reports success at once.
                String deviceType = activity.deviceTypeId;
                int switchKey;
                switch (deviceType) {
                    case "AC":
                        switchKey = 0;
                        break;
                    case "TV":
                        switchKey = 1;
                        break;
                    case "FAN":
                        switchKey = 2;
                        break;
                    case "STB":
                        switchKey = 3;
                        break;
                    default:
                        switchKey = -1;
                        break;
                }

                switch (switchKey) {
                    case 0:
                        // 空调匹配流程：开机匹配成功后进入关机测试
                        if (activity.matchStep == 1) {
                            // Air conditioners are tested in two steps, power on at step 1 and
                            // power off at step 2, and only a success at step 2 reports the match.
                            // Hiding the arrows removes the controls for switching groups during
                            // step 2.
                            activity.matchStep = 2;
                            Log.d("IRTest", "空调开机匹配成功，切换到关机测试");
                            activity.updateHintText();
                            activity.hideHints();

                            // 隐藏左右切换按钮
                            if (activity.prevArrow != null) activity.prevArrow.setVisibility(View.GONE);
                            if (activity.nextArrow != null) activity.nextArrow.setVisibility(View.GONE);
                        } else if (activity.matchStep == 2) {
                            // Any matchStep other than 1 or 2 does nothing in this branch.
                            Log.d("IRTest", "空调关机匹配成功，完成匹配");
                            activity.reportMatchSuccess();
                        }
                        break;

                    case 1:
                        // A TV match uses the current group's matchId to fetch the full key set on
                        // a new thread; without it the match is reported at once.
                        Log.d("IRTest", "电视匹配成功，开始获取完整控制码");

                        // 电视：通过接口获取完整控制码
                        IRMatchResult matchResult = null;
                        // groupIndex is checked against both bounds because it is 1-based and
                        // may be stale.
                        if (activity.matchResults != null && !activity.matchResults.isEmpty() && activity.groupIndex >= 1 && activity.groupIndex <= activity.matchResults.size()) {
                            // 获取当前组的匹配结果（组索引从1开始）
                            matchResult = (IRMatchResult) activity.matchResults.get(activity.groupIndex - 1);
                            Log.d("IRTest", "getCurrentMatchResult成功 - currentGroup: " + activity.groupIndex + ", 总数: " + activity.matchResults.size());
                        } else {
                            Log.w("IRTest", "getCurrentMatchResult失败 - irMatchResults: " + (activity.matchResults != null ? activity.matchResults.size() + "条" : "null") + ", currentGroup: " + activity.groupIndex);
                        }
                        Log.d("IRTest", "getCurrentMatchResult() 返回: " + (matchResult != null ? "有效对象" : "null"));
                        if (matchResult != null) {
                            Log.d("IRTest", "currentMatch详情 - remoteID: " + matchResult.getRemoteID() + ", matchId: " + matchResult.getMatchId() + ", frequency: " + matchResult.getFrequency());
                        }
                        // matchId is passed on as keysetids. If the result or its matchId is null,
                        // the fetch is skipped and reportMatchSuccess runs right away.
                        if (matchResult != null && matchResult.getMatchId() != null) {
                            String keysetids = matchResult.getMatchId();
                            Log.d("IRTest", "开始获取电视完整控制码 - keysetids: " + keysetids);
                            new Thread(new androidx.constraintlayout.motion.widget.b(20, activity, keysetids)).start();
                        } else {
                            Log.w("IRTest", "无法获取keysetids - currentMatch: " + (matchResult != null ? "存在" : "null") + ", matchId: " + (matchResult != null ? matchResult.getMatchId() : "N/A"));
                            // 没有keysetids时直接完成匹配
                            activity.reportMatchSuccess();
                        }
                        break;

                    case 2:
                        // 电风扇：匹配成功后直接完成匹配
                        Log.d("IRTest", "电风扇匹配成功，完成匹配");
                        activity.reportMatchSuccess();
                        break;

                    case 3:
                        // 机顶盒匹配流程
                        Operator op = activity.operator;
                        // For an operator of type 1 the set-top box test has two steps. Step 3
                        // (volume up) moves to step 1 (power on), and a success at step 1 calls
                        // requestCurrentCode; any other step does nothing. A null operator or any
                        // other type calls requestCurrentCode directly. Example: type 1 at
                        // matchStep 3 sets matchStep to 1, refreshes the hints and hides the
                        // arrows, and the next success at step 1 requests the code.
                        if (op != null && op.getType() == 1) {
                            int dialogStep = activity.matchStep;
                            if (dialogStep == 3) {
                                // 音量+匹配成功，切换到开机测试
                                activity.matchStep = 1;
                                Log.d("IRTest", "机顶盒音量+匹配成功，切换到开机测试");
                                activity.updateHintText();
                                activity.hideHints();
                                // 隐藏左右切换按钮
                                if (activity.prevArrow != null) activity.prevArrow.setVisibility(View.GONE);
                                if (activity.nextArrow != null) activity.nextArrow.setVisibility(View.GONE);
                            } else if (dialogStep == 1) {
                                activity.requestCurrentCode();
                            }
                        } else {
                            activity.requestCurrentCode();
                        }
                        break;

                    default:
                        Log.d("IRTest", "未知设备类型匹配成功，完成匹配");
                        activity.reportMatchSuccess();
                        break;
                }
                break;
            case 3:
                // Hints are hidden before nextGroup changes the group.
                activity.hideHints();
                activity.nextGroup();
                break;
            case 4:
                // groupCount 0 means nothing was loaded, so there is no group to step back to.
                if (activity.groupCount == 0) {
                    ToastUtils.show(activity, "没有可用的红外数据");
                } else if (activity.groupIndex > 1) {
                    // Example: at group 3 of 5 this steps to group 2, resets matchStep through
                    // initStepByType, and shows both arrows again, which the AC or set-top box
                    // steps in action 2 may have hidden. It then refreshes the hint text and the
                    // group view.
                    activity.groupIndex--;

                    // 切换组时重置匹配步骤到第一步
                    activity.initStepByType();
                    Log.d("IRTest", "切换到上一组，重置匹配步骤到第一步: " + com.czhj.sdk.common.models.a_2.A(activity.matchStep));
                    activity.hideHints();

                    // 重新显示左右切换按钮
                    if (activity.prevArrow != null) activity.prevArrow.setVisibility(View.VISIBLE);
                    if (activity.nextArrow != null) activity.nextArrow.setVisibility(View.VISIBLE);

                    // 更新显示内容
                    activity.updateHintText();
                    activity.updateGroupUi();
                } else {
                    // groupIndex 1 is the lower limit, so at the first group a tap only shows a
                    // toast.
                    ToastUtils.show(activity, "已经是第一组了");
                }
                break;
            default:
                // Any action above 4 behaves like action 3 but does not hide the hints first.
                activity.nextGroup();
                break;
        }
    }
}
