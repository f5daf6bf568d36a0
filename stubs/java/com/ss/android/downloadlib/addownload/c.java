/* Stand-in for the download SDK's listener helper and status dispatcher (obfuscated downloadlib.addownload.c): a copies the
   listeners out of a controller's listener map; b_4 is the ad-event model a dispatcher serves, e its start handler. */
package com.ss.android.downloadlib.addownload;

import java.util.ArrayList;
import java.util.Map;

public class c {
    public com.ss.android.downloadlib.addownload.iz.h b_4;
    public h e;

    public static ArrayList a(Map listeners) {
        return new ArrayList(listeners.values());
    }

    /** The fallback download directory (none). */
    public static String f() {
        return null;
    }

    /** Is told of a download record before a pause or start (no behaviour). */
    public void d(com.ss.android.socialbase.downloader.l.qp info, boolean keepOnWifi) {
    }
}
