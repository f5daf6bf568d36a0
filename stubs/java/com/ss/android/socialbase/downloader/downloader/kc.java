/* Stand-in for the download SDK's wifi-reserve listener (obfuscated socialbase.downloader.downloader.kc). */
package com.ss.android.socialbase.downloader.downloader;

public interface kc {
    void b(com.ss.android.socialbase.downloader.l.qp downloadInfo, int status, int source);
}
