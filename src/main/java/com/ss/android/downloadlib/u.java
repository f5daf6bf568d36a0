package com.ss.android.downloadlib;

/**
 * Runnable that hands one stored request to the downloader held by the owning v, so the call can
 * be queued and run later.
 */
public final class u implements Runnable {
    public final String a;
    public final long b;
    public final com.ss.android.b.b.qp.c c;
    public final com.ss.android.b.b.qp.a_2 d;
    public final com.ss.android.b.b.iz.n e;
    public final v f;

    public u(v downloadSdk, String str, long id, com.ss.android.b.b.qp.c eventListener, com.ss.android.b.b.qp.a_2 downloadListener, com.ss.android.b.b.iz.n extras) {
        this.f = downloadSdk;
        this.a = str;
        this.b = id;
        this.c = eventListener;
        this.d = downloadListener;
        this.e = extras;
    }

    @Override
    public final void run() {
        // The fixed 2 and the null argument are passed for every request built here; the other
        // values are the ones captured at construction.
        this.f.b_4.d(this.a, this.b, 2, this.c, this.d, null, this.e);
    }
}
