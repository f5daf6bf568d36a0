/* Stand-in for the download SDK's app-downloader entry (obfuscated socialbase.appdownloader.o): g() initialises nothing. */
package com.ss.android.socialbase.appdownloader;

public class o {
    public static void g() {
    }
}
