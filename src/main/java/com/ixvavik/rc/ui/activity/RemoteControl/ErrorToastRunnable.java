/*
 * Runnable that shows a failure toast on the given activity: mode 0 prefixes the exception message
 * with a delete-failed text, and any other mode uses a rename-failed text.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import com.ixvavik.rc.utils.ToastUtils;

// 显示删除失败或重命名失败的 Toast
public final class ErrorToastRunnable implements Runnable {
    public final int mode;
    public final BaseControlActivity activity;
    public final Exception error;

    public ErrorToastRunnable(BaseControlActivity activity, Exception error, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        Exception e = error;
        BaseControlActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = BaseControlActivity.DEFAULT_FLAG;
                // getMessage() may return null, and string concatenation then appends the text
                // "null" after the prefix.
                ToastUtils.showTextToast(activity, "删除失败：" + e.getMessage());
                return;
            default:
                int i2 = BaseControlActivity.DEFAULT_FLAG;
                ToastUtils.showTextToast(activity, "重命名失败：" + e.getMessage());
                return;
        }
    }
}
