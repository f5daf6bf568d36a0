/* Stand-in for the download SDK's exit listener (no behaviour). */
package com.ss.android.downloadlib.addownload.dialog;

public interface ExitListener {
    void onExit();
}
