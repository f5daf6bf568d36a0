/*
 * Dialog button handler that closes the dialog, opens this app's details page in system settings,
 * and then reports the permission as denied with true if a callback was given.
 */
package com.ixvavik.rc.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.ixvavik.rc.manager.CallbackAdapter;

/**
 * 跳转设置页面的按钮点击监听器
 */
public final class StoragePermissionClickListener2 implements DialogInterface.OnClickListener {
    public final Context context;
    public final CallbackAdapter permissionCallback;
    
    public StoragePermissionClickListener2(Context context, CallbackAdapter callback) {
        this.context = context;
        this.permissionCallback = callback;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package: URI selects this app's own page in the settings screen.
            Uri uri = Uri.parse("package:" + context.getPackageName());
            intent.setData(uri);
            // Needed when context is not an Activity, since starting an activity from other
            // contexts requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing settings screen or other failure is only logged; the callback below still
            // runs.
            Log.e("StoragePermissionUtils", "无法打开应用设置页面", e);
        }
        if (permissionCallback != null) {
            permissionCallback.onPermissionDenied(true);
        }
    }
}
