/*
 * Handles messages in one of two modes set by the constructor. Mode 0 serves an UpdateManager held
 * strongly: what 1 copies the manager's progress into its progress bar, what 2 installs the
 * downloaded APK, and any other code is only logged. Mode 1 holds its callback only through a
 * WeakReference and forwards each non-null message to the callback's b method while it still
 * exists.
 */
package com.ixvavik.rc.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

public final class UpdateHandler extends Handler {
    public final int mode;
    public final Object owner;

    public UpdateHandler(Looper looper, com.ss.android.downloadlib.l.e callback) {
        super(looper);
        this.mode = 1;
        this.owner = new WeakReference<>(callback);
    }

    /**
     * This constructor uses the calling thread's Looper, so it must run on a thread that has one.
     */
    public UpdateHandler(UpdateManager manager) {
        this.mode = 0;
        this.owner = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                int i = message.what;
                UpdateManager um_this_owner = (UpdateManager) this.owner;
                if (i == 1) {
                    Log.d("UpdateManager", "更新下载进度：" + um_this_owner.progress + "%");
                    um_this_owner.progressBar.setProgress(um_this_owner.progress);
                    return;
                } else if (message.what == 2) {
                    Log.d("UpdateManager", "下载完成，开始安装APK");
                    try {
                        UpdateManager.installApk(um_this_owner);
                        return;
                    } catch (Exception e) {
                        Log.e("UpdateManager", "调用installApk()时发生异常", e);
                        return;
                    }
                } else {
                    Log.w("UpdateManager", "未知的Handler消息：" + message.what);
                    return;
                }
            default:
                // get() returns null once the callback has been collected, and the message is then
                // dropped.
                com.ss.android.downloadlib.l.e callback = (com.ss.android.downloadlib.l.e) ((WeakReference) this.owner).get();
                if (callback != null && message != null) {
                    callback.b(message);
                    return;
                }
                return;
        }
    }
}
