/* Stand-in for the download SDK's Wi-Fi reserve task (obfuscated downloadlib.addownload.i): the ad model and the delete
   callback to run when the reserve is cancelled. */
package com.ss.android.downloadlib.addownload;

public class i {
    public final Object model;
    public final com.ss.android.downloadlib.addownload.b.e deleteCallback;

    public i(Object model, com.ss.android.downloadlib.addownload.b.e deleteCallback) {
        this.model = model;
        this.deleteCallback = deleteCallback;
    }
}
