/*
 * Drives the in-app update: it compares the installed version code with the one from
 * AppConfigManager, shows an update dialog, and installs the downloaded APK through a
 * FileProvider. Its fields are state shared with DownloadThread and the listeners. DownloadThread
 * fills savePath and progress and reads cancelUpdate, which the cancel listeners set. installApk
 * depends on that earlier download, since it reads tmp.apk from savePath, and on Android 8.0 and
 * later it first checks install permission, offering a settings dialog instead when permission is
 * missing.
 */
package com.ixvavik.rc.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.ixvavik.rc.R;
import com.ixvavik.rc.network.model.AppConfigModel;
import com.ixvavik.rc.utils.ToastUtils;
import com.ss.android.socialbase.appdownloader.f.b_2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class UpdateManager {
    public final Context context;
    /**
     * Set to true by the cancel listeners; DownloadThread checks it after each chunk.
     */
    public boolean cancelUpdate = false;
    public AlertDialog dialog;
    public ProgressBar progressBar;
    /**
     * Stays null until DownloadThread.run assigns it; installApk builds the APK path from it.
     */
    public String savePath;
    /**
     * Download percentage that DownloadThread writes through setProgress.
     */
    public int progress;
    public final UpdateHandler handler = new UpdateHandler(this);

    public static Dialog getDialog(UpdateManager manager) {
        return manager.dialog;
    }

    public static void setProgress(UpdateManager manager, int progress) {
        manager.progress = progress;
    }

    public UpdateManager(Context context) {
        this.context = context;
    }

    public final void checkUpdate(int clickMode) {
        // 10000 is the fallback when the package lookup fails.
        int currentVersionCode = 10000;
        try {
            currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // ignore, use default
        }

        AppConfigModel config = AppConfigManager.getInstance().config;
        String newVersionCodeStr = config != null ? config.newversioncode : "10000";
        // Starting from the current code means a blank or unparseable value never triggers an
        // update.
        int newVersionCode = currentVersionCode;
        if (newVersionCodeStr != null) {
            try {
                String trimmed = newVersionCodeStr.trim();
                if (!trimmed.isEmpty()) {
                    newVersionCode = Integer.parseInt(trimmed);
                }
            } catch (Exception e) {
                // 解析失败时沿用当前版本号，不触发更新弹窗
                Log.w("UpdateManager", "parse int failed for value='" + newVersionCodeStr + "'", e);
            }
        }

        // Example: installed 10400 and config "10500" give 10500 > 10400, so an update is offered.
        if (newVersionCode > currentVersionCode) {
            // Mode 1 limits the prompt to at most once a day and only within seven days of first
            // seeing this version; other modes show the dialog at once.
            if (clickMode == 1) {
                AppConfigModel cfg = AppConfigManager.getInstance().config;
                String v = cfg != null ? cfg.newversioncode : "10000";

                // dateText ends up as today's date in yyyy-MM-dd, taken from the current time in
                // seconds.
                String versionName = "" + System.currentTimeMillis() / 1000;
                String dateText;
                if (TextUtils.isEmpty(versionName)) {
                    dateText = "";
                } else {
                    String pattern = TextUtils.isEmpty("yyyy-MM-dd") ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
                    DateFormat format = new SimpleDateFormat(pattern);
                    long timestamp = Long.valueOf(versionName);
                    dateText = format.format(new Date(timestamp * 1000L));
                }

                SharedPreferences prefs = context.getSharedPreferences("update_manager_prefs", Context.MODE_PRIVATE);
                String lastDate = prefs.getString("last_notice_date", "");
                String lastVersion = prefs.getString("last_notice_version", "-1");
                String key = "notice_version_first_date_" + v;
                String firstDate = prefs.getString(key, "");

                // A date equal to the last notice date means today's prompt has already been
                // shown, so nothing is shown or stored.
                if (!dateText.equals(lastDate)) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // A version different from the last one noticed restarts its first-seen date
                    // at today.
                    if (!lastVersion.equals(v)) {
                        editor.putString(key, dateText);
                        firstDate = dateText;
                    }
                    if (firstDate.isEmpty()) {
                        editor.putString(key, dateText);
                        firstDate = dateText;
                    }
                    long firstMs = okhttp3.internal.platform.d.r(firstDate);
                    long nowMs = okhttp3.internal.platform.d.r(dateText);
                    // 86400000 ms is one day; first seen on day 0 and checked on day 6 gives 6 < 7
                    // and shows the dialog, while day 7 does not.
                    long days = (nowMs - firstMs) / 86400000L;
                    // The editor is applied only in this branch, so once seven days have passed no
                    // preference is written.
                    if (days < 7L) {
                        editor.putString("last_notice_date", dateText);
                        editor.putString("last_notice_version", v);
                        editor.apply();
                        showUpdateDialog();
                    }
                }
            } else {
                showUpdateDialog();
            }
        } else if (clickMode == 0 || clickMode == 2) {
            Handler mainHandler = ToastUtils.mainHandler;
            if (context != null) {
                ToastUtils.showToastWithIcon(context, "已经是最新版本", R.mipmap.ic_check_circle);
            }
        }
    }

    public final void showUpdateDialog() {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.DialogTheme).setTitle("").setMessage("").create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        dialog.setView(view);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is the full screen width in pixels (factor 1.0), and height fills the parent.
        window.setLayout((int) (1.0 * dm.widthPixels), WindowManager.LayoutParams.MATCH_PARENT);
        // Replaces the window content with dialog_update, so the views below are looked up in the
        // window rather than in view.
        dialog.getWindow().setContentView(R.layout.dialog_update);

        TextView textView = dialog.getWindow().findViewById(R.id.update_about);
        String newversiondesc = AppConfigManager.getInstance().config != null ? AppConfigManager.getInstance().config.newversiondesc : "";
        // When b_2.I accepts the configured description, a fixed fallback text is shown instead.
        if (b_2.I(newversiondesc)) {
            textView.setText("修复若干bug");
        } else {
            textView.setText(AppConfigManager.getInstance().config != null ? AppConfigManager.getInstance().config.newversiondesc : "");
        }

        dialog.getWindow().findViewById(R.id.update_cancel).setOnClickListener(new DismissClickListener(dialog, 0));

        // The default of 0 keeps the dialog cancelable; a missing or non-numeric setting also
        // gives 0.
        int updatecancelable = 0;
        AppConfigModel cfg2 = AppConfigManager.getInstance().config;
        if (cfg2 != null && cfg2.updatecancelable != null) {
            try {
                updatecancelable = Integer.parseInt(cfg2.updatecancelable);
            } catch (Exception e) {
                updatecancelable = 0;
            }
        }
        // Value 1 makes the update mandatory: the cancel button is hidden, and back or outside
        // taps do not close the dialog.
        if (updatecancelable == 1) {
            dialog.getWindow().findViewById(R.id.update_cancel).setVisibility(View.GONE);
            dialog.setCancelable(false);
        }
        dialog.getWindow().findViewById(R.id.update_download).setOnClickListener(new DownloadClickListener(this, dialog));
    }

    public static void installApk(UpdateManager manager) {
        Log.d("UpdateManager", "开始安装APK，mSavePath=" + manager.savePath);
        Context context = manager.context;
        // From Android 8.0, installing needs the per-app unknown-sources permission; without it
        // the install is dropped and the settings dialog is shown, and nothing here retries the
        // install after permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("UpdateManager", "Android 8.0+，检查安装权限");
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                Log.w("UpdateManager","没有安装权限，跳转到设置页面");
                showInstallPermissionDialog(manager);
                return;
            }
            Log.d("UpdateManager", "已有安装权限，继续安装");
        }

        // Same directory and file name that DownloadThread writes.
        File apkfile = new File(manager.savePath, "tmp.apk");
        Log.d("UpdateManager", "APK文件路径：" + apkfile.getAbsolutePath());
        Log.d("UpdateManager", "APK文件是否存在：" + apkfile.exists());
        if (!apkfile.exists()) {
            Log.e("UpdateManager", "APK文件不存在，取消安装");
            return;
        }
        Log.d("UpdateManager", "APK文件大小：" + apkfile.length() + " bytes");

        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting the installer from a non-Activity context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Log.d("UpdateManager", "Android 7+，使用FileProvider");
        // The authority must match a declared FileProvider whose paths cover savePath; otherwise
        // getUriForFile throws and the install is skipped.
        String authority = context.getPackageName() + ".updatefileprovider";
        Log.d("UpdateManager", "FileProvider authority：" + authority);
        try {
            Uri data = FileProvider.getUriForFile(context, authority, apkfile);
            Log.d("UpdateManager", "FileProvider URI：" + data.toString());
            // Lets the installer read the content URI without any file access of its own.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(data, "application/vnd.android.package-archive");
        } catch (Exception e) {
            Log.e("UpdateManager", "创建FileProvider URI失败", e);
            return;
        }

        Log.d("UpdateManager", "启动安装Intent");
        try {
            context.startActivity(i);
            Log.d("UpdateManager", "安装Intent启动成功");
        } catch (Exception e) {
            Log.e("UpdateManager", "启动安装Intent失败", e);
        }
    }

    private static void showInstallPermissionDialog(UpdateManager manager) {
        Log.d("UpdateManager", "显示安装权限请求对话框");
        Context context = manager.context;
        // An AlertDialog needs an Activity window, so any other context only logs.
        if (!(context instanceof Activity)) {
            Log.e("UpdateManager", "Context不是Activity，无法显示权限对话框");
            return;
        }

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Positive opens the unknown-sources settings through mode 1 of
            // UpdatePromptClickListener, negative only dismisses, and the dialog cannot be
            // cancelled any other way.
            builder.setTitle("需要安装权限")
                    .setMessage("为了安装更新，需要允许此应用安装未知来源的应用。点击设置前往开启权限。")
                    .setPositiveButton("设置", new UpdatePromptClickListener(manager, 1))
                    .setNegativeButton("取消", new InstallPermissionCancelListener())
                    .setCancelable(false)
                    .show();
        } catch (Exception e) {
            Log.e("UpdateManager", "显示权限对话框失败", e);
        }
    }
}
