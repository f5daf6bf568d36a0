/* Stand-in for the download SDK's per-ad download controller (obfuscated downloadlib.addownload.q): its registered
   status listeners (e_3), its download record (g) and its ad model (n_3, handed to the listeners by r()). */
package com.ss.android.downloadlib.addownload;

import java.util.concurrent.ConcurrentHashMap;

public class q {
    public final ConcurrentHashMap e_3 = new ConcurrentHashMap();
    public com.ss.android.socialbase.downloader.l.qp g;

    /** Starts the download (no behaviour). */
    public void e(boolean fromClick, boolean checkNetwork) {
    }

    public Object n_3;

    public Object r() {
        return n_3;
    }

    /** Deletes the download (no behaviour). */
    public void d(boolean deleteFile) {
    }

    /** The task's status dispatcher: d(info, keepOnWifi) is told before a pause (no behaviour). */
    public final Dispatcher b_4 = new Dispatcher();

    public static class Dispatcher {
        public void d(com.ss.android.socialbase.downloader.l.qp info, boolean keepOnWifi) {
        }
    }

    /** Pauses the download with its id and cause (no behaviour). */
    public void b(int downloadId, int cause) {
    }
}
