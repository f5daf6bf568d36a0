/* Stand-in for the XXPermissions permission table (com.hjq.permissions.f; called members only, no behaviour). */
package com.hjq.permissions;

import android.os.Build;

import java.util.List;

public class f {
    public static void a(List list, String permission, int maxSdkVersion) {
    }

    public static int e(String permission) {
        return 23;
    }

    public static boolean i() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static boolean j() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean k() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
