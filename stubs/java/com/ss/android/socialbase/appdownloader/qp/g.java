/* Stand-in for the download SDK's install-handler continuation (obfuscated socialbase.appdownloader.qp.g): b() hands on. */
package com.ss.android.socialbase.appdownloader.qp;

public interface g {
    void b();
}
