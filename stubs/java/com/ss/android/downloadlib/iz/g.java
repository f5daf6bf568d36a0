/* Stand-in for the download SDK's market-delay callback (obfuscated com.ss.android.downloadlib.iz.g): b(success). */
package com.ss.android.downloadlib.iz;

public interface g {
    void b(boolean success);
}
