/* Stand-in for the download SDK's pool holder (obfuscated com.ss.android.downloadlib.l_2): its a is the
   AppDownloadController (the first commit's com.ss.android.downloadlib.m), whose pools run the tasks. */
package com.ss.android.downloadlib;

public class l_2 {
    public static AppDownloadController a = new AppDownloadController();
}
