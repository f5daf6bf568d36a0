/*
 * Handles a dialog button with an action chosen by the fixed mode. Mode 0 toasts that storage
 * permission is needed to upload photos. Mode 1 opens this app's system details settings page. Any
 * other value toasts that location permission is needed for automatic location.
 */
package com.ixvavik.rc.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限对话框点击监听器
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;
    
    public PermissionDialogClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                // 提示需要存储权限
                ToastUtils.showToast(this.activity, "需要存储权限才能上传照片");
                break;
                
            case 1:
                // 打开应用详情设置页
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI names this app, so the settings screen opens on its own details
                // page, where permissions denied earlier can be granted by hand.
                Uri uri = Uri.fromParts("package", this.activity.getPackageName(), null);
                intent.setData(uri);
                this.activity.startActivity(intent);
                break;
            default:
                // 提示需要位置权限
                ToastUtils.showToast(this.activity, "需要位置权限才能使用自动定位功能");
                break;
        }
    }
}
