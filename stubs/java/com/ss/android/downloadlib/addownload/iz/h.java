/* Stand-in for the download SDK's ad-event model (obfuscated downloadlib.addownload.iz.h): nr() is the ad app's package name. */
package com.ss.android.downloadlib.addownload.iz;

public class h extends com.ss.android.iz.b.iz.b {
    public String packageName;

    public String nr() {
        return packageName;
    }
}
