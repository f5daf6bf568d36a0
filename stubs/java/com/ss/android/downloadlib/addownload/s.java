/* Stand-in for the download SDK's global holder (obfuscated downloadlib.addownload.s): b, the context it was given (v sets it), and j, the
   host's config (b(): the app may be opened from the background), unset by default; e() (the SDK's settings refresh) has no behaviour. */
package com.ss.android.downloadlib.addownload;

import android.content.Context;

public class s {
    public static Context b;
    /** The SDK's global settings (empty). */
    public static org.json.JSONObject a = new org.json.JSONObject();
    /** The SDK's error monitor, set on first report. */
    public static com.ss.android.b.b.yo.a_2 l;
    public static Config j;
    /** The host's app-info holder (its target is the app version), made on first use. */
    public static com.ixvavik.rc.manager.CallbackAdapter i;

    public interface Config {
        boolean b();
    }

    public static void e() {
    }

    /** The SDK's settings (empty here). */
    public static org.json.JSONObject d() {
        return new org.json.JSONObject();
    }

    /** The SDK's network client: b(method, url, body, callback) sends nothing here. */
    public static Network f = new Network();

    public static class Network {
        public void b(String method, String url, Object body, Object callback) {
        }

        public void b(String url, byte[] body, String contentType, int flags, Object callback) {
        }
    }

    /** The SDK's UI hooks: b(type, context, model, message, icon, duration) shows a notice (logged here). */
    public static UiFactory h() {
        return new UiFactory();
    }

    public static class UiFactory {
        public void b(int type, Context context, Object model, String message, Object icon, int duration) {
            android.util.Log.d("DownloadUi", message);
        }
    }

    /** The SDK's error monitor (s.l), made on first use. */
    public static com.ss.android.b.b.yo.a_2 a() {
        if (l == null) {
            l = new com.ixvavik.rc.utils.AppInstallMonitor();
        }
        return l;
    }

    public static Context getContext() {
        return b;
    }
}
