/* Stand-in for the ad SDK's permission checker interface (the members its implementers override). */
package com.ss.android.sdk.base.permission;

import android.app.Activity;
import android.content.Context;

public interface PermissionChecker {
    void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback);

    boolean hasPermission(Context context, String permission);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
