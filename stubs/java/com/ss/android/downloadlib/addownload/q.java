/* Stand-in for the download SDK's per-ad download controller (obfuscated downloadlib.addownload.q): its registered
   status listeners (e_3) and its download record (g). */
package com.ss.android.downloadlib.addownload;

import java.util.concurrent.ConcurrentHashMap;

public class q {
    public final ConcurrentHashMap e_3 = new ConcurrentHashMap();
    public com.ss.android.socialbase.downloader.l.qp g;
}
