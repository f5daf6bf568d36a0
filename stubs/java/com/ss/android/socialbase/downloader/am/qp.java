/* Stand-in for the download SDK's event listener (obfuscated socialbase.downloader.am.qp). */
package com.ss.android.socialbase.downloader.am;

import org.json.JSONObject;

public interface qp {
    void iz(int downloadId, String event, JSONObject params);

    void b(int downloadId, String event, JSONObject params);
}
