/* Stand-in for the download SDK's notification-delete interceptor (obfuscated socialbase.downloader.yo.ra). */
package com.ss.android.socialbase.downloader.yo;

import android.content.Context;

public interface ra {
    boolean b(Context context);

    boolean b(com.ss.android.socialbase.downloader.l.qp downloadInfo);
}
