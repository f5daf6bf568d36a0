/*
 * Static helpers for device identity, date parsing, quiet closing and a JSON upload. o reads a
 * stored id from the device_prefs preferences and, only when it is missing or empty, fills it from
 * the Android ID or a random UUID and stores it, so later calls return the same value. d sends a
 * body over HttpURLConnection and reduces every outcome to an int, and b_4 is a plain static flag
 * with no logic here.
 */
package okhttp3.internal.platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

/**
 * The app's device helpers under this name: o = the device id (Android ID, or an id made once and kept), as
 * AIRcApplication and the QR code remark (QyQrCodeApi) use it; r = a "yyyy-MM-dd" date as epoch milliseconds
 * (UpdateManager); g = closing quietly; d = the crash SDK's upload (POSTs a JSON body, gzipped when asked; the
 * HTTP status, or -1 when the upload fails); b_4 = the ROM check's cached answer (com.bumptech.glide.d.y); i = whether a
 * URI is a market:// link.
 */
public final class d {
    public static boolean b_4;

    public static boolean i(android.net.Uri uri) {
        return uri != null && "market".equals(uri.getScheme());
    }

    /**
     * synchronized so two threads on first run cannot each generate and store a different random
     * id.
     */
    public static synchronized String o(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_prefs", Context.MODE_PRIVATE);
        String deviceId = prefs.getString("device_id", null);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                // Removing the dashes leaves 32 hex characters.
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so the next call in this process sees the id.
            prefs.edit().putString("device_id", deviceId).apply();
        }
        return deviceId;
    }

    /**
     * 0 when the text does not parse.
     */
    public static long r(String date) {
        try {
            // A new formatter on each call, since SimpleDateFormat keeps mutable state; the result
            // is local midnight of that day in the default time zone, and a null date throws
            // NullPointerException, which is not caught.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            Log.d("DeviceIdProvider", "bad date: " + date);
            return 0L;
        }
    }

    /**
     * Null is ignored, and any exception from close is swallowed.
     */
    public static void g(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static int d(String url, String body, boolean gzip) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The header only announces the encoding; the body itself is compressed by the wrapped
            // stream below.
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream();
            out.write(body.getBytes(StandardCharsets.UTF_8));
            // Closing the gzip stream writes its trailer and ends the request body; this must
            // happen before getResponseCode reads the reply.
            out.close();
            // Any status, 4xx and 5xx included, is returned as is; only an exception gives -1.
            return connection.getResponseCode();
        } catch (Exception e) {
            Log.d("DeviceIdProvider", "upload failed: " + url, e);
            return -1;
        } finally {
            // Runs on success and failure alike, releasing the connection in every case.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
