/*
 * Handles a dialog button by requesting READ_EXTERNAL_STORAGE with request code 1001. It then
 * stores the Activity and the DispatchTask listener in the shared PermissionRequestState, which is
 * created on first use. Both branches of the rationale check make the same request and the same
 * state update.
 */
package com.ixvavik.rc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.ixvavik.rc.database.PermissionRequestState;

/**
 * 存储权限点击监听器
 * 处理存储权限请求
 */
public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final cn.belnoro.android.oaid.tasks.DispatchTask listener;
    
    public StoragePermissionClickListener(Activity activity, cn.belnoro.android.oaid.tasks.DispatchTask listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        // The permission result comes back with this code, whichever branch ran.
        int PERMISSION_REQUEST_CODE = 1001;
        
        // True only after an earlier denial without the "don't ask again" choice. Both outcomes
        // continue identically.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 请求存储权限
            ActivityCompat.requestPermissions(activity, storagePermissions, PERMISSION_REQUEST_CODE);
            // 保存当前状态
            if (PermissionRequestState.instance == null) {
                PermissionRequestState.instance = new PermissionRequestState();
            }
            // Only primary and tertiary are written. The secondary slot keeps whatever a location
            // request stored there before.
            PermissionRequestState requestState = PermissionRequestState.instance;
            requestState.primary = activity;
            requestState.tertiary = listener;
        } else {
            // 直接请求权限
            ActivityCompat.requestPermissions(activity, storagePermissions, PERMISSION_REQUEST_CODE);
            // 保存当前状态
            if (PermissionRequestState.instance == null) {
                PermissionRequestState.instance = new PermissionRequestState();
            }
            PermissionRequestState requestState = PermissionRequestState.instance;
            requestState.primary = activity;
            requestState.tertiary = listener;
        }
    }
}
