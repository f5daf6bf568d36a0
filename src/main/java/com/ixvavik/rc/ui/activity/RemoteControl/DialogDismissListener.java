/*
 * Click handler that dismisses the AlertDialog it was constructed with; in the shown switch every
 * mode value reaches the same dismiss call, so modes 0 and 1 behave alike.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog dialog = this.dialog;
        // The delete dialog passes mode 0 and the rename dialog passes mode 1; both end in
        // dismiss().
        switch (mode) {
            case 0:
                int i = BaseControlActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
            default:
                int i2 = BaseControlActivity.DEFAULT_FLAG;
                dialog.dismiss();
                return;
        }
    }
}
