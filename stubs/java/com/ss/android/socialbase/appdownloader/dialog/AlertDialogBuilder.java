/* Stand-in for the download SDK's alert dialog builder (no behaviour). */
package com.ss.android.socialbase.appdownloader.dialog;

import android.content.DialogInterface;

public interface AlertDialogBuilder {
    DialogHandle create();

    AlertDialogBuilder enableCancel();

    AlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    AlertDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    AlertDialogBuilder setTitle(int textId);

    AlertDialogBuilder setMessage(String message);
}
