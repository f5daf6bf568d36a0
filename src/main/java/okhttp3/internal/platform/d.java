package okhttp3.internal.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The app's device helpers under this name: o = the device id (Android ID, or an id made once and kept), as
 * AIRcApplication and the QR code remark (QyQrCodeApi) use it.
 */
public final class d {

    public static synchronized String o(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_prefs", 0);
        String deviceId = prefs.getString("device_id", null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }
}
