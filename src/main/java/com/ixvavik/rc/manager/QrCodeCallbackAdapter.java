package com.ixvavik.rc.manager;

import com.ixvavik.rc.network.interfaces.QyQrCodeApi;
import com.ixvavik.rc.network.model.QyQrCodeModel;

/**
 * Stores a fetched QR code with its expiry time, then hands its URL on.
 */
public final class QrCodeCallbackAdapter implements QyQrCodeApi.Callback {
    public final QrCodeStore store;
    public final QrCodeCallback callback;

    public QrCodeCallbackAdapter(QrCodeStore store, QrCodeCallback callback) {
        this.store = store;
        this.callback = callback;
    }

    @Override
    public void onSuccess(QyQrCodeModel result) {
        long expireTime = System.currentTimeMillis() + result.getExpirein() * 1000L;
        store.prefs.edit().putString("qrcode_url", result.getQrcode()).putLong("expire_time", expireTime).apply();
        callback.onSuccess(result.getQrcode());
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        callback.onFailed(errorMsg);
    }
}
