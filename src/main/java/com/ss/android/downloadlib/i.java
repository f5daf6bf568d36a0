/*
 * Forwards a QR code result to the Activity held in b by posting QrRefreshRunnable on its UI
 * thread, with flag 0 for a URL and 1 for an error message. kind is stored but never consulted
 * here, and b must hold an Activity before either callback arrives.
 */
package com.ss.android.downloadlib;

import android.app.Activity;

import com.ixvavik.rc.manager.QrCodeCallback;
import com.ixvavik.rc.ui.activity.QrRefreshRunnable;

/**
 * Kind 9: the QR-code refresh on the contact screen (b = the activity); results go to the UI thread. Kind 0 is the
 * download SDK's shared config (c_3, b = the downloader v).
 */
public final class i implements QrCodeCallback {
    /**
     * Not final, and left null by the (kind, boolean) constructor, so it can be assigned after
     * construction.
     */
    public Object b;
    /** The download SDK's shared config made by v.d(). */
    public static i c_3;
    public final int kind;

    public i(int kind, boolean unused) {
        this.kind = kind;
    }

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
