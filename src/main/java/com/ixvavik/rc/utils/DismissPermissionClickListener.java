/*
 * Dialog button handler that closes the dialog and then, if a callback was given, reports the
 * permission as denied with true.
 */
package com.ixvavik.rc.utils;

import android.content.DialogInterface;

import com.ixvavik.rc.manager.CallbackAdapter;

/**
 * 关闭对话框的按钮点击监听器
 */
public final class DismissPermissionClickListener implements DialogInterface.OnClickListener {
    public final CallbackAdapter permissionCallback;
    
    public DismissPermissionClickListener(CallbackAdapter callback) {
        this.permissionCallback = callback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();    
        // A null callback is allowed; the dialog is still dismissed first.
        if (permissionCallback != null) {
            permissionCallback.onPermissionDenied(true);
        }
    }
}
