/* Stand-in for the download SDK's dialog listener (com.ss.android.download.api.listener.DialogListener; called members only, no behaviour). */
package com.ss.android.download.api.listener;

import android.content.DialogInterface;

public interface DialogListener {
    void onDialogConfirm(DialogInterface dialogInterface);

    void onDialogCancel(DialogInterface dialogInterface);

    void onDialogClosed(DialogInterface dialogInterface);
}
