/* Stand-in for the download SDK's download manager (obfuscated socialbase.downloader.downloader.l): no downloads. */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class l {
    public static l iz(Context context) {
        return new l();
    }

    /** Registers a download listener (no downloads, so it is never called). */
    public void b(Object listener) {
    }

    /** The download record of a URL and save path (none). */
    public com.ss.android.socialbase.downloader.l.qp iz(String url, String savePath) {
        return null;
    }

    /** Failed downloads of a MIME type. */
    public List<com.ss.android.socialbase.downloader.l.qp> qp(String mimeType) {
        return new ArrayList<>();
    }

    /** Finished downloads of a MIME type. */
    public List<com.ss.android.socialbase.downloader.l.qp> iz(String mimeType) {
        return new ArrayList<>();
    }

    /** The download record of an id (none). */
    public com.ss.android.socialbase.downloader.l.qp am(int id) {
        return null;
    }

    /** The download task of an id (none). */
    public com.ss.android.socialbase.downloader.yo.fm k(int id) {
        return null;
    }

    /** Deletes a download (no behaviour). */
    public void iz(int id) {
    }

    /** Removes a download record. */
    public void vt(int id) {
    }
}
