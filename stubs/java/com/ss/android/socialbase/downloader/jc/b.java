/* Stand-in for the download SDK's global switches (obfuscated socialbase.downloader.jc.b): b(flag) says whether a switch
   is on; none is. */
package com.ss.android.socialbase.downloader.jc;

public class b {
    public static boolean b(int flag) {
        return false;
    }
}
