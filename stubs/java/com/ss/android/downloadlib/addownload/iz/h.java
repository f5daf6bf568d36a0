/* Stand-in for the download SDK's ad-event model (obfuscated downloadlib.addownload.iz.h): nr() is the ad app's package name, b() its download URL. */
package com.ss.android.downloadlib.addownload.iz;

public class h extends com.ss.android.iz.b.iz.b implements com.ss.android.downloadad.api.model.AdModel {
    public String packageName;
    public String downloadUrl;

    public String b() {
        return downloadUrl;
    }

    public String nr() {
        return packageName;
    }
}
