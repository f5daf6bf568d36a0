/* Stand-in for the download SDK's per-ad settings and tool helpers (obfuscated downloadlib.l.b): l(model) gives the
   settings of an ad, iz(key) reads an int switch from them (0 when unset); N(package) answers whether an app is installed
   (no behaviour: false), I(model) whether the market install finished (false); g(context, uri) opens a market page (g result 5 when started, 6 when not). */
package com.ss.android.downloadlib.l;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.downloadlib.addownload.iz.g;

import org.json.JSONObject;

public class b {
    public final JSONObject settings = new JSONObject();

    public static b l(Object model) {
        return new b();
    }

    public int iz(String key) {
        return settings.optInt(key, 0);
    }

    public int b(String key, int defaultValue) {
        return settings.optInt(key, defaultValue);
    }

    public long b(String key, long defaultValue) {
        return settings.optLong(key, defaultValue);
    }

    /** Puts a value into a JSON object, ignoring a bad key. */
    public static void t(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignore) {
        }
    }

    /** Adds the ad's fields to an event (none here). */
    public static void s(JSONObject json, Object model) {
    }

    /** Opens an ad's deep link: result 2, not opened (no ad links here). */
    public static g E(String url, Object model) {
        return new g(2);
    }

    /** Opens an installed app by package name: result 3 when started, 4 when not. */
    public static g i(Context context, String packageName, Object model) {
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return new g(4);
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return new g(3);
    }

    /** Opens a downloaded app by package name (no behaviour). */
    public static void D(Context context, String packageName) {
    }

    /** Whether the install-finish check may poll on its own thread (false). */
    public static boolean Q(Object model) {
        return false;
    }

    public static void F(Object model, org.json.JSONObject extra, int from, int type, String uri) {
    }

    /** The MD5 of a string, as hex ("" for null). */
    public static String o(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte value : digest) {
                hex.append(String.format("%02x", value));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether an activity answers the intent. */
    public static boolean w(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Whether a package is installed. */
    public static boolean K(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean I(Object model) {
        return false;
    }

    public static boolean N(String packageName) {
        return false;
    }

    public static g g(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return new g(5);
        } catch (Exception e) {
            return new g(6);
        }
    }

    /** Brings the host app to the foreground before an install (no behaviour here). */
    /** Whether the platform asks for the media read permissions (no: false). */
    public static boolean v() {
        return false;
    }

    public static void L() {
    }
}
