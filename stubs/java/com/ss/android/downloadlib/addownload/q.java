/* Stand-in for the download SDK's per-ad download controller (obfuscated downloadlib.addownload.q): its registered
   status listeners (e_3), its download record (g) and its ad model (n_3, handed to the listeners by r()); b_4 its dispatcher. */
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

    /** The task's status dispatcher. */
    public final c b_4 = new c();

    /** The task's state: d_3, whether a start is under way. */
    public final State c_3 = new State();

    public static class State {
        public final java.util.concurrent.atomic.AtomicBoolean d_3 = new java.util.concurrent.atomic.AtomicBoolean();
    }

    /** The task's status handler, its ad id and whether it was started from a click. */
    public final android.os.Handler a = new android.os.Handler(android.os.Looper.getMainLooper());
    public long m;
    public boolean i;

    /** The task's event config (none). */
    public Object g() {
        return null;
    }

    /** Hands the auto-start flag on (no behaviour). */
    public void n(boolean autoStart) {
    }

    /** The step after a start (no behaviour). */
    public void i() {
    }

    /** Pauses the download with its id and cause (no behaviour). */
    public void b(int downloadId, int cause) {
    }
}
