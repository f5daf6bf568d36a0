/*
 * Routes clicks in the privacy dialog by an action code: 0 and 1 open the user agreement and
 * privacy policy pages in WebViewActivity, 2 handles refusal, and any other code handles consent.
 * Refusal and consent both act through the dialog's PrivacyConfirmAction, using its activity and
 * dialog rather than this listener's own reference. A null confirm action turns either one into a
 * no-op. Consent is saved to the privacy_prefs store before the compliance manager is told.
 */
package com.ixvavik.rc.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.helper.widget.DeferredTask;

import com.bytedance.support.feedback.privacy.PrivacyConfirmAction;
import com.ixvavik.rc.ui.activity.MainActivity;
import com.ixvavik.rc.ui.activity.WebViewActivity;
import com.ixvavik.rc.utils.PrivacyComplianceManager;
import com.ixvavik.rc.utils.ToastUtils;

/**
 * 隐私政策对话框点击监听器
 */
public final class PrivacyDialogClickListener implements View.OnClickListener {
    
    public final int action;
    public final PrivacyDialog dialog;
    
    public PrivacyDialogClickListener(PrivacyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // 用户协议
                Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtra("extra_title", "用户协议");
                intent.putExtra("extra_url",
                        "https://docs.example/newapp/default/#/?app=AI遥控器&abb=示例&c=示例企业&type=camera&appid=YOUR_APP_ID");
                dialog.getContext().startActivity(intent);
                break;
            }
            case 1: {
                // 隐私政策
                Intent intent = new Intent(dialog.getContext(), WebViewActivity.class);
                intent.putExtra("extra_title", "隐私政策");
                intent.putExtra("extra_url",
                        "https://docs.example/newapp/default/#/pages/privacy/camera/privacy?app=AI遥控器&abb=示例&c=示例企业&type=camera&appid=YOUR_APP_ID");
                dialog.getContext().startActivity(intent);
                break;
            }
            case 2: {
                // 不同意：提示后延迟执行后续操作
                PrivacyConfirmAction confirmAction = dialog.confirmAction;
                if (confirmAction != null) {
                    ((PrivacyDialog) confirmAction.dialog).dismiss();
                    // The activity is cast to MainActivity, so refusal assumes the dialog was
                    // shown from that screen.
                    AppCompatActivity activity = (MainActivity) confirmAction.activity;
                    ToastUtils.show(activity, "您需要同意隐私协议才能使用本应用");
                    // The follow-up DeferredTask with code 18 is posted on the root content view
                    // and runs 2000 ms later, after the toast is shown.
                    activity.findViewById(android.R.id.content)
                            .postDelayed(new DeferredTask(confirmAction, 18), 2000L);
                }
                break;
            }
            default: {
                // 同意：需勾选复选框
                if (dialog.agreeCheckBox.isChecked()) {
                    PrivacyConfirmAction confirmAction = dialog.confirmAction;
                    if (confirmAction != null) {
                        Context context = (MainActivity) confirmAction.activity;
                        // Consent is stored as privacy_agreed = true with agreement_version = 1.
                        // apply writes asynchronously, so the values are in memory at once but may
                        // reach disk after onPrivacyAgreed runs.
                        SharedPreferences.Editor editor = context.getSharedPreferences("privacy_prefs", Context.MODE_PRIVATE).edit();
                        editor.putBoolean("privacy_agreed", true);
                        editor.putInt("agreement_version", 1);
                        editor.apply();
                        ((PrivacyDialog) confirmAction.dialog).dismiss();
                        ToastUtils.show(context, "感谢您的同意，欢迎使用！");
                        // The compliance manager is told last, after the preference is written and
                        // the dialog is gone.
                        PrivacyComplianceManager.getInstance().onPrivacyAgreed(context);
                    }
                }
                break;
            }
        }
    }
}
