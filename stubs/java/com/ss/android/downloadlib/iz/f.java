/* Stand-in for the download SDK's foreground listener of the optimised install (obfuscated downloadlib.iz.f): holds the
   ad model and the install callback. */
package com.ss.android.downloadlib.iz;

public class f {
    public final Object model;
    public final Object callback;

    public f(Object model, Object callback) {
        this.model = model;
        this.callback = callback;
    }
}
