/* Stand-in for the download SDK's app-downloader entry (obfuscated socialbase.appdownloader.o): g() is the entry (initialises nothing). */
package com.ss.android.socialbase.appdownloader;

public class o {
    private static final o INSTANCE = new o();

    /** The notification-click handler the host set (none). */
    public Object f_3;

    public static o g() {
        return INSTANCE;
    }
}
