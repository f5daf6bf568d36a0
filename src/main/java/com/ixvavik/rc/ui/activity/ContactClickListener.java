/*
 * Mode 0 closes ContactServiceActivity. Any other mode refreshes the QR code: it shows a toast,
 * removes the stored qrcode_url and expire_time from the QrCodeStore preferences, and then asks
 * QyQrCodeApi for a new code. The refresh callback is wrapped in a QrCodeCallbackAdapter bound to
 * the store.
 */
package com.ixvavik.rc.ui.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.ixvavik.rc.manager.QrCodeCallbackAdapter;
import com.ixvavik.rc.manager.QrCodeStore;
import com.ixvavik.rc.network.interfaces.QyQrCodeApi;
import com.ixvavik.rc.utils.ToastUtils;

public final class ContactClickListener implements View.OnClickListener {
    public final int mode;
    public final ContactServiceActivity activity;

    public ContactClickListener(ContactServiceActivity contactServiceActivity, int i) {
        this.mode = i;
        this.activity = contactServiceActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContactServiceActivity contactServiceActivity = this.activity;
        switch (this.mode) {
            case 0:
                contactServiceActivity.finish();
                return;
            default:
                ToastUtils.showTextToast(contactServiceActivity, "正在刷新二维码...");
                QrCodeStore qrCodeStore = contactServiceActivity.qrCodeManager;
                com.ss.android.downloadlib.i refreshCallback = new com.ss.android.downloadlib.i(contactServiceActivity, 9);
                // The cached values are cleared before the request starts, so the old code stays
                // removed even if the request fails. apply writes the change asynchronously.
                SharedPreferences.Editor edit = qrCodeStore.prefs.edit();
                edit.remove("qrcode_url");
                edit.remove("expire_time");
                edit.apply();
                QrCodeCallbackAdapter qrCodeCallbackAdapter = new QrCodeCallbackAdapter(qrCodeStore, refreshCallback);
                QyQrCodeApi.createQyQrCode(qrCodeStore.context, qrCodeCallbackAdapter);
                return;
        }
    }
}
