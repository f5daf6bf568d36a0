/* Stand-in for the download SDK's notification permission check (obfuscated socialbase.appdownloader.nr.e): b() is
   whether notifications may be shown (no notifications here). */
package com.ss.android.socialbase.appdownloader.nr;

public class e {
    public static boolean b() {
        return false;
    }
}
