/* Stand-in for the download SDK's install-handler type (obfuscated socialbase.appdownloader.qp.b): a(info, next) handles
   a finished download and calls next.b() to hand on. */
package com.ss.android.socialbase.appdownloader.qp;

public interface b {
    void a(com.ss.android.socialbase.downloader.l.qp info, g next);
}
