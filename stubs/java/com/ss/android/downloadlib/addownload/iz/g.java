/* Stand-in for the download SDK's jump result (obfuscated downloadlib.addownload.iz.g): the result type. */
package com.ss.android.downloadlib.addownload.iz;

public class g {
    public final int type;

    public g(int type) {
        this.type = type;
    }
}
