/*
 * Applies a QR code fetch result to the ContactServiceActivity held in the callback's b field.
 * Mode 0 treats message as an error: it hides the loading indicator, shows the placeholder image
 * and toasts the error. Any other mode treats message as the code and passes it to showQrCode.
 */
package com.ixvavik.rc.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixvavik.rc.R;
import com.ixvavik.rc.utils.ToastUtils;

public final class QrCodeRunnable implements Runnable {
    public final int mode;
    public final com.ss.android.downloadlib.addownload.yo.b qrCallback;
    /**
     * In mode 0 this holds the error text, and in other modes the QR code value.
     */
    public final String message;

    public QrCodeRunnable(com.ss.android.downloadlib.addownload.yo.b qrCallback, String str, int i) {
        this.mode = i;
        this.qrCallback = qrCallback;
        this.message = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.message;
        com.ss.android.downloadlib.addownload.yo.b callback = this.qrCallback;
        switch (this.mode) {
            case 0:
                String str2 = "获取二维码失败: " + str;
                ContactServiceActivity contactServiceActivity = (ContactServiceActivity) callback.b;
                View view = contactServiceActivity.loadingIndicator;
                // Both views are null-checked, so the error toast is still shown when either view
                // field is null.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                ImageView imageView = contactServiceActivity.qrCodeImage;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    contactServiceActivity.qrCodeImage.setImageResource(R.mipmap.ic_qr_placeholder);
                }
                ToastUtils.showToast(contactServiceActivity, str2);
                return;
            default:
                ContactServiceActivity.showQrCode((ContactServiceActivity) callback.b, str);
                return;
        }
    }
}
