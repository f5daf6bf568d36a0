/* Stand-in for the download SDK's install helper (obfuscated socialbase.appdownloader.i; no behaviour). */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class i {
    public static boolean h(Activity activity, Intent intent, boolean newTask) {
        return false;
    }

    public static void k(int downloadId, JSONObject extra) {
    }

    /** Whether the notification may be removed without asking (no behaviour: false). */
    /** The result of an install plan's check: a, its code. */
    public static class Result {
        public int a = -1;
    }

    public static Result a(JSONObject plan, com.ss.android.socialbase.downloader.cd.b settings) {
        return new Result();
    }

    public static Result j(JSONObject plan, com.ss.android.socialbase.downloader.cd.b settings) {
        return new Result();
    }

    /** Shows the unknown-sources dialog of a plan (no behaviour: false). */
    public static boolean g(android.content.Context context, Object info, JSONObject plan, int downloadId, com.hjq.permissions.s listener) {
        return false;
    }

    public static boolean m(android.content.Context context) {
        return false;
    }
}
