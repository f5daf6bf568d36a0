/*
 * Handles clicks on update dialog buttons for an UpdateManager, with behaviour chosen by mode.
 * Mode 0 dismisses the dialog and sets cancelUpdate, so a running download stops after its current
 * chunk. Any other mode opens the system page where the user can allow this app to install unknown
 * apps.
 */
package com.ixvavik.rc.manager;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.ixvavik.rc.utils.ToastUtils;

public final class UpdatePromptClickListener implements DialogInterface.OnClickListener {
        /**
         * 0 cancels the update; every other value opens settings.
         */
        public final int mode;
        public final UpdateManager owner;

        public UpdatePromptClickListener(UpdateManager manager, int mode) {
            this.mode = mode;
            this.owner = manager;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            switch (this.mode) {
                case 0:
                    dialog.dismiss();
                    UpdateManager updateManager = this.owner;
                    updateManager.cancelUpdate = true;
                    return;
                default:
                    UpdateManager updateManager2 = this.owner;
                    try {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        // The package URI opens this app's own entry rather than the full list.
                        intent.setData(Uri.parse("package:" + updateManager2.context.getPackageName()));
                        // Needed because the context may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        updateManager2.context.startActivity(intent);
                        Log.d("UpdateManager", "跳转到安装权限设置页面");
                        return;
                    } catch (Exception e) {
                        Log.e("UpdateManager", "跳转到设置页面失败", e);
                        ToastUtils.showToast(updateManager2.context, "无法打开设置页面");
                        return;
                    }
            }
        }
}
