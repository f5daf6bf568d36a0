/*
 * Handles the negative button of the install-permission dialog by logging the choice and
 * dismissing the dialog, without touching the update state.
 */
package com.ixvavik.rc.manager;

import android.content.DialogInterface;
import android.util.Log;

public final class InstallPermissionCancelListener implements DialogInterface.OnClickListener {
        public InstallPermissionCancelListener() {
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            Log.d("UpdateManager", "用户取消安装权限设置");
            dialog.dismiss();
        }
}
