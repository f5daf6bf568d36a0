/* Stand-in for the download SDK's delayed notification task (obfuscated com.ss.android.downloadlib.qp.a_2): does nothing. */
package com.ss.android.downloadlib.qp;

public class a_2 implements Runnable {
    public a_2(Object host, int downloadId, com.ss.android.iz.b.iz.b model, int kind) {
    }

    @Override
    public void run() {
    }
}
