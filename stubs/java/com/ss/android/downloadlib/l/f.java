/* Stand-in for the download SDK's permission helper (obfuscated downloadlib.l.f): a(permission), whether it is held (no: false). */
package com.ss.android.downloadlib.l;

public class f {
    public static boolean a(String permission) {
        return false;
    }
}
