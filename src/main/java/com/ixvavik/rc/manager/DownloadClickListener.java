/*
 * Starts an app update when its button is clicked. It closes the prompt dialog, shows a cancelable
 * progress dialog and stores both the dialog and its bar on the manager, then begins the download.
 * The download needs an Activity context and storage permission. Without permission it asks for it
 * and lets a CallbackAdapter of kind 8 continue with the answer; with permission it starts a
 * background thread directly.
 */
package com.ixvavik.rc.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixvavik.rc.R;
import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.utils.ToastUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final UpdateManager manager;
    public final AlertDialog dialog;

    public DownloadClickListener(UpdateManager manager, AlertDialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        UpdateManager manager = this.manager;
        Context context = manager.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在更新");
        View contentView = LayoutInflater.from(context).inflate(R.layout.update_progress_dialog, null);
        // The bar is kept on the manager so later progress messages can update it.
        manager.progressBar = contentView.findViewById(R.id.update_progress);
        builder.setView(contentView);
        builder.setNegativeButton("取消", new UpdatePromptClickListener(manager, 0));
        (manager.dialog = builder.create()).setOnCancelListener(new UpdateCancelListener(manager, 0));
        manager.dialog.show();
        try {
            Log.d("UpdateManager", "开始下载APK，Context类型：".concat(context.getClass().getSimpleName()));
            // A permission request needs an Activity, so any other context ends the update here.
            if (!(context instanceof Activity)) {
                Log.e("UpdateManager", "Context不是Activity类型，无法请求权限");
                ToastUtils.showToastWithIcon(context, "下载失败：Context类型错误", R.mipmap.error);
                Dialog progressDialog = manager.dialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    manager.dialog.dismiss();
                    return;
                }
            } else {
                boolean hasPermission = DebugLog.hasStoragePermission(context);
                Log.d("UpdateManager", "当前存储权限状态：" + hasPermission);
                if (!hasPermission) {
                    Log.d("UpdateManager", "权限不足，开始请求存储权限");
                    // The adapter keeps the manager as target: its onResult starts a
                    // DownloadThread when permission is granted, or dismisses the dialog with a
                    // toast when it is refused.
                    DebugLog.requestStoragePermission((Activity) context, new CallbackAdapter(manager, 8));
                } else {
                    Log.d("UpdateManager", "已有存储权限，直接开始下载");
                    try {
                        // Only a failure to start the thread is caught here; errors inside the
                        // running download are not.
                        new Thread(new androidx.constraintlayout.helper.widget.a_2(manager, 15)).start();
                    } catch (Exception e) {
                        Log.e("UpdateManager", "启动下载线程失败", e);
                        ToastUtils.showToastWithIcon(context, "下载启动失败", R.mipmap.error);
                        Dialog progressDialog = manager.dialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                            manager.dialog.dismiss();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("UpdateManager", "downloadApk方法发生异常", e);
            ToastUtils.showToast(context, "下载失败：" + e.getMessage());
            Dialog progressDialog = manager.dialog;
            if (progressDialog != null && progressDialog.isShowing()) {
                manager.dialog.dismiss();
            }
        }
    }
}
