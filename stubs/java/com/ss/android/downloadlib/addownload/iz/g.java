/* Stand-in for the download SDK's jump result (obfuscated downloadlib.addownload.iz.g): the result type, and the failure code and message. */
package com.ss.android.downloadlib.addownload.iz;

public class g {
    public final int type;

    public final int code;
    public final String message;

    public g(int type) {
        this(type, 0, null);
    }

    public g(int type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }
}
