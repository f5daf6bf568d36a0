/* Stand-in for the download SDK's ad-event store holder (obfuscated downloadlib.addownload.iz.c; no behaviour). */
package com.ss.android.downloadlib.addownload.iz;

public class c {
    public static d a = new d();
}
