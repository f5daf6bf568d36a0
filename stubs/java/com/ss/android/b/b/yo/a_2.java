/* Stand-in for the download SDK's error monitor (obfuscated com.ss.android.b.b.yo.a_2). */
package com.ss.android.b.b.yo;

public interface a_2 {
    void b(Throwable throwable, String message);
}
