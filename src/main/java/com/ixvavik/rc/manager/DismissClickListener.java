/*
 * Handles a click in one of two ways chosen by kind: kind 0 dismisses the AlertDialog held as
 * target, and any other kind logs a close event with the privacy activity's field c, then finishes
 * that activity.
 */
package com.ixvavik.rc.manager;

import android.app.AlertDialog;
import android.view.View;

import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast in onClick throws ClassCastException.
     */
    public final Object target;

    public DismissClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((AlertDialog) this.target).dismiss();
                return;
            default:
                AppPrivacyPolicyActivity appPrivacyPolicyActivity = (AppPrivacyPolicyActivity) this.target;
                com.ss.android.downloadlib.addownload.compliance.j.c("lp_app_privacy_click_close", appPrivacyPolicyActivity.c);
                appPrivacyPolicyActivity.finish();
                return;
        }
    }
}
