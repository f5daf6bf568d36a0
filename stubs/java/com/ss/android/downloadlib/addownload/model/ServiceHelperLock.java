/* Stand-in for the download SDK's lock class around the shared DownloadServiceHelper (its monitor only). */
package com.ss.android.downloadlib.addownload.model;

public class ServiceHelperLock {
}
