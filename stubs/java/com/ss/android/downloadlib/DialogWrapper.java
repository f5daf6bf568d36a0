/* Stand-in for the download SDK's dialog wrapper (no behaviour). */
package com.ss.android.downloadlib;

import android.app.Dialog;

import com.ss.android.socialbase.appdownloader.dialog.DialogHandle;

public class DialogWrapper implements DialogHandle {
    public final int kind;
    public Dialog dialog;

    public DialogWrapper(int kind, boolean cancelable) {
        this.kind = kind;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
