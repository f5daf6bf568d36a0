/* Stand-in for the download SDK's download dialog listener (no behaviour). */
package com.ss.android.ad.api.ui;

import android.content.DialogInterface;

public interface DialogClickListener {
    void onDialogCancelled(DialogInterface dialog);

    void onInstallDialogCancel(DialogInterface dialog);

    void onBackDialogCancel(DialogInterface dialog);
}
