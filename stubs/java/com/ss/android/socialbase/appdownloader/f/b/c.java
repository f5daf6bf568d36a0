/* Stand-in for the download SDK's manifest-parse exception (obfuscated socialbase.appdownloader.f.b.c). */
package com.ss.android.socialbase.appdownloader.f.b;

public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
