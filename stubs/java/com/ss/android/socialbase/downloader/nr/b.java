/* Stand-in for the download SDK's download error (obfuscated socialbase.downloader.nr.b): b() its code, iz() its message. */
package com.ss.android.socialbase.downloader.nr;

public class b extends Exception {
    public final int code;

    public b(int code, String message) {
        super(message);
        this.code = code;
    }

    public int b() {
        return code;
    }

    public String iz() {
        return getMessage();
    }
}
