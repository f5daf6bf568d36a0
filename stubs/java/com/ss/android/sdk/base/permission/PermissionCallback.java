/* Stand-in for the ad SDK's permission-result callback type (obfuscated internal; marker only). */
package com.ss.android.sdk.base.permission;

public interface PermissionCallback {
}
