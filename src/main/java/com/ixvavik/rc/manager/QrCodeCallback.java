package com.ixvavik.rc.manager;

/**
 * Result of fetching the customer-service QR code.
 */
public interface QrCodeCallback {
    void onSuccess(String url);

    void onFailed(String message);
}
