/* Stand-in for the download SDK's notification-click handler (obfuscated socialbase.appdownloader.f_2). */
package com.ss.android.socialbase.appdownloader;

public interface f_2 {
    boolean iz(com.ss.android.socialbase.downloader.l.qp downloadInfo);

    boolean qp(com.ss.android.socialbase.downloader.l.qp downloadInfo);
}
