/*
 * Logs whether an infrared send succeeded, at debug level on success and warning level on failure;
 * it changes no state.
 */
package com.ixvavik.rc.ui.activity;

import android.util.Log;

public final class IRSendResultRunnable implements Runnable {
    public final boolean success;

    public IRSendResultRunnable(boolean success) {
        this.success = success;
    }

    @Override
    public final void run() {
        if (success) {
            Log.d("IRTest", "红外信号发射成功");
            return;
        }
        Log.w("IRTest", "红外命令发送失败");
    }
}
