/* Stand-in for the download SDK's process-wide downloader (its TTDownloader; the first commit's v.java plays it but is
   not in the build yet). Only the class name is used (thread names). */
package com.ss.android.downloadlib;

public class DownloadSdk {
}
