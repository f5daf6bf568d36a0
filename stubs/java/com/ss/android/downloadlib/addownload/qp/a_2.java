/* Stand-in for the download SDK's install-check task (obfuscated downloadlib.addownload.qp.a_2): the download record it checks. */
package com.ss.android.downloadlib.addownload.qp;

public class a_2 {
    public com.ss.android.socialbase.downloader.l.qp b_4;
}
