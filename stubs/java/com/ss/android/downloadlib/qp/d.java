/* Stand-in for the download SDK's download interceptor (obfuscated downloadlib.qp.d; no behaviour): its kind. */
package com.ss.android.downloadlib.qp;

public class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }
}
