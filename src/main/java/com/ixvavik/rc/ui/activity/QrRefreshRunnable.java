/*
 * Reports the result of a QR code refresh to the ContactServiceActivity held in the callback's b
 * field. Mode 0 displays the new code from message and shows a success toast with a check icon.
 * Any other mode shows message as the reason the refresh failed.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.R;
import com.ixvavik.rc.utils.ToastUtils;

public final class QrRefreshRunnable implements Runnable {
    public final int mode;
    public final com.ss.android.downloadlib.i refreshCallback;
    public final String message;

    public QrRefreshRunnable(com.ss.android.downloadlib.i refreshCallback, String str, int i) {
        this.mode = i;
        this.refreshCallback = refreshCallback;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.message;
        com.ss.android.downloadlib.i callback = this.refreshCallback;
        switch (this.mode) {
            case 0:
                ContactServiceActivity contactServiceActivity = (ContactServiceActivity) callback.b;
                ContactServiceActivity.showQrCode(contactServiceActivity, str);
                ToastUtils.showToastWithIcon(contactServiceActivity, "二维码已刷新", R.mipmap.ic_check_circle);
                return;
            default:
                String str2 = "刷新失败: " + str;
                ToastUtils.showToast((ContactServiceActivity) callback.b, str2);
                return;
        }
    }
}
