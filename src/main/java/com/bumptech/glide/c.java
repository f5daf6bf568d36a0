/*
 * Static helpers. s completes the permission request held in PermissionRequestState.instance: it
 * runs the stored tasks when every permission is granted, toasts on denial, and then clears the
 * instance. w picks a market package from the device manufacturer. The rest return fixed answers.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvavik.rc.database.PermissionRequestState;
import com.ixvavik.rc.utils.ToastUtils;

/**
 * s hands a runtime-permission result to the request recorded in PermissionRequestState
 * (primary = activity, secondary = task to run once granted, tertiary = listener run once
 * granted); r is the download SDK's ROM check, false here; w the package of the phone maker's app market
 * (the OPPO family's, else "").
 */
public class c {
    /** OMID's television device category (AdEventHandler.createOutputDeviceStatus). */
    public static final int a = 1;
    public static String w() {
        // A null MANUFACTURER becomes empty text. Locale.ROOT makes the lowercasing independent of
        // the device's language.
        String maker = android.os.Build.MANUFACTURER == null ? "" : android.os.Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT);
        // Substring matching lets a longer manufacturer string that contains one of these names
        // still match.
        if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return "com.heytap.market";
        }
        return "";
    }

    /** The download SDK's save-path redirect of a task (no redirect: 0). */
    public static int f(com.ss.android.socialbase.appdownloader.d task, String url) {
        return 0;
    }

    public static boolean r() {
        return false;
    }

    /** The download SDK's file-status report switch of an event config: off here. */
    public static boolean i(Object config) {
        return false;
    }

    public static void s(int requestCode, int[] grantResults) {
        PermissionRequestState state = PermissionRequestState.instance;
        if (state == null) {
            return;
        }
        // A null or empty result array counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            // Every entry must be granted: one denial among two requested permissions makes the
            // whole request denied.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        // requestCode is only logged and never compared, so any result completes whichever request
        // is stored.
        Log.d("PermissionRequestState", "权限结果 " + requestCode + ": " + granted);
        if (granted) {
            // The secondary task runs before the tertiary one, and either is skipped if it is not
            // a Runnable.
            if (state.secondary instanceof Runnable) {
                ((Runnable) state.secondary).run();
            }
            if (state.tertiary instanceof Runnable) {
                ((Runnable) state.tertiary).run();
            }
        } else if (state.primary instanceof Activity) {
            ToastUtils.showTextToast((Activity) state.primary, "权限被拒绝，无法使用该功能");
        }
        // Cleared on every path once a state exists, so a later result with no new request returns
        // at the null check.
        PermissionRequestState.instance = null;
    }
}
