/* Stand-in for the download SDK's UI factory (no behaviour). */
package com.ss.android.ad.api.ui;

import android.app.Dialog;

import com.ss.android.ad.api.common.AlertDialogInfo;

public interface DownloadUIFactory {
    Dialog showAlertDialog(AlertDialogInfo info);
}
