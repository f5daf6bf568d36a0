/*
 * Handles a dialog button by requesting fine and coarse location with the caller's request code.
 * It then stores the Activity and the onGranted runnable in the shared PermissionRequestState,
 * creating that state on first use, so the result handling can reach them. Each tap overwrites
 * what an earlier tap stored.
 */
package com.ixvavik.rc.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.ixvavik.rc.database.PermissionRequestState;

/**
 * 位置权限点击监听器
 * 处理位置权限请求
 */
public final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int requestCode;
    public final Runnable onGranted;
    
    public LocationPermissionClickListener(int requestCode, Activity activity, Runnable onGranted) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.onGranted = onGranted;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String[] locationPermissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        
        // 请求位置权限
        ActivityCompat.requestPermissions(activity, locationPermissions, requestCode);
        // 保存当前状态
        if (PermissionRequestState.instance == null) {
            PermissionRequestState.instance = new PermissionRequestState();
        }
        // requestPermissions returns without waiting for the user's answer. Writing the state
        // right after it still puts the values in place before the result arrives.
        PermissionRequestState requestState = PermissionRequestState.instance;
        requestState.primary = activity;
        requestState.secondary = onGranted;
    }
}
