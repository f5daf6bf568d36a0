/* Stand-in for the XXPermissions request fragment (com.hjq.permissions.t; called members only, no behaviour). */
package com.hjq.permissions;

import android.app.Activity;

import com.ixvavik.rc.manager.CallbackAdapter;
import com.ss.android.downloadlib.DownloadServiceHelper;

import java.util.List;

public class t {
    public static void a(Activity activity, List<String> permissions, DownloadServiceHelper interceptor, CallbackAdapter callback) {
        activity.requestPermissions(permissions.toArray(new String[0]), 1025);
        callback.onResult(g.b(activity, permissions));
    }
}
