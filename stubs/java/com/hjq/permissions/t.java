/* Stand-in for the XXPermissions request fragment (com.hjq.permissions.t; called members only): asks Android and
   hands the result on to the callback's onResult(boolean). */
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

public class t {
    public static void a(Activity activity, List<String> permissions, Object interceptor, Object callback) {
        activity.requestPermissions(permissions.toArray(new String[0]), 1025);
        try {
            // Runs at once here; XXPermissions waits for the user's answer.
            callback.getClass().getMethod("onResult", boolean.class).invoke(callback, g.b(activity, permissions));
        } catch (ReflectiveOperationException e) {
            android.util.Log.d("XXPermissions", "callback", e);
        }
    }
}
