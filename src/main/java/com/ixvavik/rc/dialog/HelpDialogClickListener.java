/*
 * Handles clicks in the help dialog, choosing behaviour by the action code fixed at construction:
 * code 0 opens the help center and closes the dialog, and any other code only dismisses it.
 */
package com.ixvavik.rc.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvavik.rc.manager.ViewStateHelper;
import com.ixvavik.rc.ui.activity.HelpCenterActivity;
import com.ixvavik.rc.ui.activity.IRTestActivity;

/**
 * Dialog点击监听器
 */
public final class HelpDialogClickListener implements View.OnClickListener {
    
    public final int action;
    public final HelpDialog dialog;
    
    public HelpDialogClickListener(HelpDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // 打开帮助中心并关闭对话框
                ViewStateHelper controller = dialog.controller;
                // With no controller attached, action 0 does nothing and the dialog stays open.
                if (controller != null) {
                    // The cast means action 0 works only when the controller's activity is an
                    // IRTestActivity; that activity is the context that starts the help center.
                    Context context = (IRTestActivity) controller.activity;
                    context.startActivity(new Intent(context, HelpCenterActivity.class));
                    ((HelpDialog) controller.dialog).dismiss();
                }
                break;
            }
            default: {
                ViewStateHelper controller = dialog.controller;
                dialog.dismiss();
                break;
            }
        }
    }
}
