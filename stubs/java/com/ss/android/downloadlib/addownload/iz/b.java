/* Stand-in for the download SDK's ad-event store task (obfuscated downloadlib.addownload.iz.b; no behaviour). */
package com.ss.android.downloadlib.addownload.iz;

public class b implements Runnable {
    public final d store;
    public final int kind;

    public b(d store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
