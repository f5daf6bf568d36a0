/* Stand-in for the download SDK's app-downloader entry (obfuscated socialbase.appdownloader.o): g() is the entry (initialises nothing); fields keep what the host sets. */
package com.ss.android.socialbase.appdownloader;

public class o {
    private static final o INSTANCE = new o();

    /** The notification-click handler the host set (none). */
    public Object f_3;
    /** Set once the downloader's registrations ran in this process. */
    public static boolean p;
    /** The event monitor, handler holder, event logger and install-handler chain the host set. */
    public Object e_3;
    public Object g;
    public Object h;
    public Object j;

    /** Applies the settings (no behaviour). */
    public void f() {
    }

    /** The download record of a URL (none). */
    public static com.ss.android.socialbase.downloader.l.qp b(android.content.Context context, String url) {
        return null;
    }

    /** Submits a download task; its id (nothing submitted: 0). */
    public int a(d task) {
        return 0;
    }

    public static o g() {
        return INSTANCE;
    }
}
