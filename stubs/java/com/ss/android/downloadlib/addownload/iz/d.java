/* Stand-in for the download SDK's ad-event store (obfuscated downloadlib.addownload.iz.d; no behaviour). */
package com.ss.android.downloadlib.addownload.iz;

import java.util.concurrent.ConcurrentHashMap;

public class d {
    public ConcurrentHashMap e = new ConcurrentHashMap();

    public void e(Object model) {
    }

    /** The ad-event model kept for a download id (none stored). */
    public com.ss.android.downloadlib.addownload.iz.h g(long id) {
        return (com.ss.android.downloadlib.addownload.iz.h) e.get(id);
    }

    /** The ad model of a download record (none stored). */
    public com.ss.android.iz.b.iz.b b(com.ss.android.socialbase.downloader.l.qp downloadInfo) {
        return null;
    }
}
