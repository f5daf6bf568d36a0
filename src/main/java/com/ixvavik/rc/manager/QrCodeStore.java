package com.ixvavik.rc.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The cached customer-service QR code (prefs qy_qrcode_prefs: qrcode_url, expire_time).
 */
public final class QrCodeStore {
    public static QrCodeStore instance;
    public Context context;
    public SharedPreferences prefs;
}
