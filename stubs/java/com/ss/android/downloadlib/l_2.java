/* Stand-in for the download SDK's holder of its task pools (obfuscated com.ss.android.downloadlib.l_2): a is the pool
   holder, which the first commit's AppDownloadController plays (runOnCpuPool, postDelayed2, the install-check pool). */
package com.ss.android.downloadlib;

public class l_2 {
    public static AppDownloadController a = new AppDownloadController();
}
