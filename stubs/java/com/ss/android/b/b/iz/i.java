/* Stand-in for the download SDK's start callback (obfuscated com.ss.android.b.b.iz.i): b_5 is told of a start with its extra. */
package com.ss.android.b.b.iz;

public interface i {
    void b_5(String extra);
}
