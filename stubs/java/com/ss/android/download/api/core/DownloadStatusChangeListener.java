/* Stand-in for the download SDK's download status listener (called members only). */
package com.ss.android.download.api.core;

public interface DownloadStatusChangeListener {
    void onIdle();
}
