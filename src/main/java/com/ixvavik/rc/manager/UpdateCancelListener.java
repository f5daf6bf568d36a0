/*
 * Sends a dialog-cancel event to one of several targets chosen by mode, and casts target to the
 * type that mode expects. Mode 0 sets a flag on an UpdateManager so its download loop stops. Modes
 * 1 to 3 and the default route to download-library types, and modes 3 and default finish the
 * target activity.
 */
package com.ixvavik.rc.manager;

import android.content.DialogInterface;
import android.content.Intent;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

public final class UpdateCancelListener implements DialogInterface.OnCancelListener {
        /**
         * Selects the branch in onCancel; any value outside 0 to 3 takes the default branch.
         */
        public final int mode;
        /**
         * Must match the type its mode expects, or the cast in onCancel throws ClassCastException.
         */
        public final Object target;

        public UpdateCancelListener(Object target, int mode) {
            this.mode = mode;
            this.target = target;
        }

        @Override
        public final void onCancel(DialogInterface dialog) {
            switch (this.mode) {
                case 0:
                    UpdateManager manager = (UpdateManager) this.target;
                    // DownloadThread reads this flag after each written chunk and stops when it is
                    // true.
                    manager.cancelUpdate = true;
                    return;
                case 1:
                    com.ss.android.b.b.nr.e cancelCallback = ((com.ss.android.b.b.nr.f) this.target).h;
                    // The callback is optional; without one the cancel is ignored.
                    if (cancelCallback != null) {
                        cancelCallback.qp(dialog);
                    }
                    return;
                case 2:
                    com.ss.android.downloadlib.addownload.compliance.j.c("lp_app_dialog_cancel",
                            ((com.ss.android.downloadlib.addownload.compliance.g) this.target).k);
                    return;
                case 3:
                    ((DownloadTaskDeleteActivity) this.target).finish();
                    return;
                default:
                    JumpUnknownSourceActivity jumpUnknownSourceActivity = (JumpUnknownSourceActivity) this.target;
                    Intent intent = jumpUnknownSourceActivity.c;
                    // The stored intent is passed on only when present; the activity is finished
                    // either way.
                    if (intent != null) {
                        com.ss.android.socialbase.appdownloader.i.h(jumpUnknownSourceActivity, intent, true);
                    }
                    com.ss.android.socialbase.appdownloader.i.k(jumpUnknownSourceActivity.d, jumpUnknownSourceActivity.e);
                    jumpUnknownSourceActivity.finish();
                    return;
            }
        }
}
