/* Stand-in for the download SDK's install info (no behaviour). */
package com.ss.android.downloadlib.addownload.model;

public class InstallInfo {
    public long downloadId;
}
