/* Stand-in for the download SDK's dialog handle (no behaviour). */
package com.ss.android.socialbase.appdownloader.dialog;

public interface DialogHandle {
}
