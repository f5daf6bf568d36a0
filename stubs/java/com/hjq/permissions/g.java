// Stand-in for the XXPermissions library's permission checker com.hjq.permissions.g (its obfuscated name):
// b(context, permissions) hands on to Android's permission API (ContextCompat.checkSelfPermission).
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class g {
    public static boolean b(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
