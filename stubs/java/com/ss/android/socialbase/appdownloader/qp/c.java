/* Stand-in for the download SDK's market-install listener (obfuscated socialbase.appdownloader.qp.c; called members only). */
package com.ss.android.socialbase.appdownloader.qp;

public interface c {
    void iz();

    void b();
}
