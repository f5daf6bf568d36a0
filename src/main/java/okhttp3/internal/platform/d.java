package okhttp3.internal.platform;

import android.annotation.SuppressLint;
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
 * Device id, "yyyy-MM-dd" dates and quiet closing.
 */
public final class d {
    private static final String TAG = "DeviceIdProvider";

    /**
     * The device id: the Android id, else a random id kept in the app's preferences.
     */
    @SuppressLint("HardwareIds")
    public static synchronized String o(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("device_id_prefs", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", "");
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
        }
        prefs.edit().putString("device_id", id).apply();
        Log.d(TAG, "device id: " + id);
        return id;
    }

    /**
     * A "yyyy-MM-dd" date as epoch milliseconds; 0 when it does not parse.
     */
    public static long r(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            Log.d(TAG, "bad date: " + date);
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
