/*
 * Privacy consent dialog that holds its two text links, the consent check box, the agree and
 * disagree buttons, and the PrivacyConfirmAction that PrivacyDialogClickListener uses to dismiss
 * it and reach the hosting activity.
 */
package com.ixvavik.rc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.support.feedback.privacy.PrivacyConfirmAction;

/**
 * 隐私政策对话框
 */
public final class PrivacyDialog extends Dialog {

    public TextView userAgreementText;
    public TextView privacyPolicyText;
    public CheckBox agreeCheckBox;
    public LinearLayout disagreeButton;
    public LinearLayout agreeButton;
    public PrivacyConfirmAction confirmAction;

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
