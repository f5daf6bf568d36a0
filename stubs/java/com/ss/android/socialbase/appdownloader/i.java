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
    public static boolean m(android.content.Context context) {
        return false;
    }
}
