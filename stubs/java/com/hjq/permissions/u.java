// Stand-in for the XXPermissions library's utilities com.hjq.permissions.u (its obfuscated name): the main-thread
// handler a, b(names...) as a list, e(list, name) and f(name, name) comparing permission names; g(activity), the
// manifest reader, finds nothing here (null).
package com.hjq.permissions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.support.feedback.AdDownloadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class u {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static List<String> b(String... permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }

    public static boolean e(List<String> permissions, String permission) {
        for (String name : permissions) {
            if (f(name, permission)) return true;
        }
        return false;
    }

    public static boolean f(String name, String other) {
        return name.equals(other);
    }

    public static AdDownloadHelper g(Activity activity) {
        return null;
    }
}
