package okhttp3.internal.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;

/**
 * The app's device helpers under this name: o = the device id (Android ID, or an id made once and kept), as
 * AIRcApplication and the QR code remark (QyQrCodeApi) use it; r = a "yyyy-MM-dd" date as epoch milliseconds
 * (UpdateManager); g = closing quietly.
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

    /**
     * 0 when the text does not parse.
     */
    public static long r(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            Log.d("DeviceIdProvider", "bad date: " + date);
            return 0L;
        }
    }

    public static void g(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
