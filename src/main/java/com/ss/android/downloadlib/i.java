package com.ss.android.downloadlib;

import android.app.Activity;

import com.ixvavik.rc.manager.QrCodeCallback;
import com.ixvavik.rc.ui.activity.QrRefreshRunnable;

/**
 * Kind 9: the QR-code refresh on the contact screen (b = the activity); results go to the UI thread.
 */
public final class i implements QrCodeCallback {
    public final Object b;
    public final int kind;

    public i(Object target, int kind) {
        this.b = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(String url) {
        ((Activity) b).runOnUiThread(new QrRefreshRunnable(this, url, 0));
    }

    @Override
    public void onFailed(String message) {
        ((Activity) b).runOnUiThread(new QrRefreshRunnable(this, message, 1));
    }
}
