/*
 * Downloads the update APK on a background thread for an UpdateManager, saving it as tmp.apk under
 * a save directory and reporting through the manager's shared fields and handler. run picks the
 * directory and stores it in savePath, reads the URL from AppConfigManager, and checks the HTTP
 * status. It then streams the body to disk while updating progress and posting messages to
 * manager.handler. The manager's cancelUpdate flag, set from another thread, is checked after each
 * chunk so the download can stop early, and the finally block always dismisses the manager's
 * dialog.
 */
package com.ixvavik.rc.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class DownloadThread extends Thread {
        /**
         * Shared manager: it supplies the context, receives savePath and progress, and owns the
         * handler and the cancel flag.
         */
        public final UpdateManager owner;

        public DownloadThread(UpdateManager manager) {
            super();
            this.owner = manager;
        }

        @Override
        public final void run() {
            UpdateManager manager = this.owner;
            try {
                File file;
                // From API 29 the app-specific external Downloads directory is used; below that,
                // the shared Download folder on external storage. If getExternalFilesDir returns
                // null, the call on it throws here and the run ends in the generic catch.
                if (Build.VERSION.SDK_INT >= 29) {
                    File externalFilesDir = manager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    manager.savePath = externalFilesDir.getAbsolutePath();
                } else {
                    manager.savePath = Environment.getExternalStorageDirectory() + "/" + "Download";
                }
                Log.d("UpdateManager", "下载路径：" + manager.savePath);
                String downloadUrl = AppConfigManager.getInstance().getNewVersionUrl();
                Log.d("UpdateManager", "下载URL：" + downloadUrl);
                // A missing or blank URL ends the run without opening any connection; the notice
                // is posted only when the context is an Activity, because runOnUiThread needs one.
                if (downloadUrl == null || downloadUrl.trim().isEmpty()) {
                    Log.e("UpdateManager", "下载URL为空，无法下载");
                    Context context = manager.context;
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new androidx.constraintlayout.helper.widget.a_2(this, 16));
                    }
                } else {
                    HttpURLConnection proxy = (HttpURLConnection) new URL(downloadUrl).openConnection();
                    // Connect timeout is 10 s and read timeout is 30 s; exceeding either raises an
                    // IOException, which is handled below.
                    proxy.setConnectTimeout(10000);
                    proxy.setReadTimeout(30000);
                    proxy.setRequestMethod("GET");
                    proxy.setRequestProperty("User-Agent", "Mozilla/5.0 (Android)");
                    Log.d("UpdateManager", "开始建立连接...");
                    proxy.connect();
                    int responseCode = proxy.getResponseCode();
                    Log.d("UpdateManager", "HTTP响应码：" + responseCode);
                    // Only 200 counts as success; 403, 404 and 500 get fixed messages, and any
                    // other code goes into the text, so 502 gives the generic message ending in
                    // 502.
                    if (responseCode != 200) {
                        Log.e("UpdateManager", "HTTP请求失败，响应码：" + responseCode);
                        String str;
                        if (responseCode == 403) {
                            str = "无权限访问更新文件";
                        } else if (responseCode == 404) {
                            str = "更新文件不存在，请联系管理员";
                        } else if (responseCode == 500) {
                            str = "服务器内部错误，请稍后重试";
                        } else {
                            str = "下载失败，错误码：" + responseCode;
                        }
                        Context context = manager.context;
                        // The message goes with this thread to a runnable posted on the UI thread;
                        // with a non-Activity context nothing is shown.
                        if (context instanceof Activity) {
                            ((Activity) context).runOnUiThread(new androidx.constraintlayout.motion.widget.b(14, this, str));
                        }
                    } else {
                        int contentLength = proxy.getContentLength();
                        Log.d("UpdateManager", "文件大小：" + contentLength + " bytes");
                        InputStream inputStream = proxy.getInputStream();
                        Log.d("UpdateManager", "获取输入流成功");
                        file = new File(manager.savePath);
                        // mkdirs also creates missing parents; its result is only logged, so a
                        // failure surfaces as an exception from FileOutputStream.
                        if (!file.exists()) {
                            boolean mkdirs = file.mkdirs();
                            Log.d("UpdateManager", "创建目录结果：" + mkdirs + "，路径：" + file.getAbsolutePath());
                        }
                        file = new File(manager.savePath, "tmp.apk");
                        Log.d("UpdateManager", "APK文件路径：" + file.getAbsolutePath());
                        // Opening the stream truncates any tmp.apk left by an earlier run.
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        Log.d("UpdateManager", "创建文件输出流成功");
                        byte[] bArr = new byte[1024];
                        Log.d("UpdateManager", "开始下载循环");
                        // i counts read calls and i2 accumulates the bytes read.
                        int i = 0;
                        int i2 = 0;
                        while (true) {
                            int read = inputStream.read(bArr);
                            i++;
                            if (i % 1000 == 0) {
                                Log.d("UpdateManager", "下载中...已读取" + i + "次，当前numread=" + read + "，累计字节=" + i2);
                            }
                            i2 += read;
                            // The float cast avoids integer division: 512000 of 1024000 bytes
                            // gives 0.5 × 100 = 50.
                            UpdateManager.setProgress(manager, (int) ((((float) i2) / contentLength) * 100.0f));
                            // Message 1 goes out every 500 reads rather than after every chunk,
                            // which limits handler traffic.
                            if (i % 500 == 0) {
                                manager.handler.sendEmptyMessage(1);
                            }
                            // read returns -1 at end of stream; this is the only path that sends
                            // message 2, which the log names as download finish.
                            if (read <= 0) {
                                Log.d("UpdateManager", "读取完成，发送DOWNLOAD_FINISH消息");
                                manager.handler.sendEmptyMessage(2);
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                            // The flag is checked after the chunk is written, so a cancel leaves a
                            // partial file and sends no message 2.
                            if (manager.cancelUpdate) {
                                break;
                            }
                        }
                        Log.d("UpdateManager", "下载循环结束，总字节数：" + i2 + "，cancelUpdate：" + manager.cancelUpdate);
                        fileOutputStream.close();
                        inputStream.close();
                        Log.d("UpdateManager", "流关闭完成");
                    }
                }
            } catch (MalformedURLException e) {
                Log.e("UpdateManager", "URL格式错误", e);
                e.printStackTrace();
            } catch (IOException e3) {
                Log.e("UpdateManager", "IO异常", e3);
                e3.printStackTrace();
            } catch (Exception e2) {
                Log.e("UpdateManager", "下载过程中发生未知异常", e2);
                e2.printStackTrace();
            } finally {
                // Runs after success and after every caught failure, so the manager's dialog is
                // closed in all cases; errors while dismissing it are only logged.
                try {
                    if (UpdateManager.getDialog(manager) != null && UpdateManager.getDialog(manager).isShowing()) {
                        UpdateManager.getDialog(manager).dismiss();
                    }
                } catch (Exception e) {
                    Log.e("UpdateManager", "关闭下载对话框时出错", e);
                }
            }
        }
}
