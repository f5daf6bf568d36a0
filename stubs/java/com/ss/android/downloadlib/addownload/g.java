/* Stand-in for the download SDK's pause monitor (obfuscated downloadlib.addownload.g): a.b(model, info) records a pause
   (no behaviour). */
package com.ss.android.downloadlib.addownload;

public class g {
    public static final g a = new g();

    public void b(Object model, com.ss.android.socialbase.downloader.l.qp info) {
    }
}
