/* Stand-in for the download SDK's debug-build monitor error (obfuscated com.ss.android.downloadlib.nr.a_2). */
package com.ss.android.downloadlib.nr;

public class a_2 extends RuntimeException {
    public a_2(Throwable cause) {
        super(cause);
    }
}
