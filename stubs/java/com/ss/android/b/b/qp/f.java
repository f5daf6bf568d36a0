/* Stand-in for the download SDK's download status listener (obfuscated com.ss.android.b.b.qp.f): b = the download failed,
   onInstalled = the app was installed (nothing by default). */
package com.ss.android.b.b.qp;

public interface f {
    void b();

    default void onDownloadStart(Object model, Object config) {
    }

    default void onInstalled(Object model) {
    }
}
