/* Stand-in for the download SDK's download notification model (obfuscated socialbase.appdownloader.nr.a_2): holds the
   progress it is given, posts nothing. */
package com.ss.android.socialbase.appdownloader.nr;

import android.content.Context;

public class a_2 {
    public final int downloadId;
    public final String title;
    public long currentBytes;
    public long totalBytes;
    public int status;

    public a_2(Context context, int downloadId, String title, String extra) {
        this.downloadId = downloadId;
        this.title = title;
    }

    public void b(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void iz(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void b(int status, Object error, boolean fromForeground, boolean force) {
        this.status = status;
    }

    public void b(Object error, boolean force) {
    }
}
