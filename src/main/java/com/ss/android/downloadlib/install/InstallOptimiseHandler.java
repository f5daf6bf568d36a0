/*
 * Decides how a finished download proceeds to install, depending on mode. Mode 0 looks up the ad
 * model for the record. It either opens TTDelegateActivity with type 9 and a static
 * OaidAndChatHelper so a dialog can decide, or goes straight to startOptimisedInstall. Every other
 * mode copies model.j into the record and passes straight on to the next step through
 * callback.b().
 */
package com.ss.android.downloadlib.install;

import android.content.Intent;
import android.os.Build;

import com.ixvavik.rc.database.DebugLog;
import com.ixvavik.rc.database.OaidAndChatHelper;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.iz.c;
import com.ss.android.downloadlib.addownload.s;
import com.ss.android.downloadlib.iz.f;
import com.ss.android.socialbase.appdownloader.nr.d;
import com.ss.android.socialbase.appdownloader.qp.g;
import com.ss.android.socialbase.downloader.l.qp;

public final class InstallOptimiseHandler implements com.ss.android.socialbase.appdownloader.qp.b {
    public final int mode;

    public InstallOptimiseHandler(int i) {
        this.mode = i;
    }

    /**
     * Continues only when both app-link settings of the model equal 1; otherwise it ends at once
     * through finishAction.c(). It reads the downloader's b.b().iz() flag before and after an
     * optional l.b.L() call. It always fires the d callback once. If the second reading is false,
     * it also registers an f listener with the same callback.
     */
    public static void startOptimisedInstall(qp info, com.ss.android.downloadlib.yo.b finishAction) {
        com.ss.android.iz.b.iz.b model = c.a.b(info);
        int i = com.ss.android.downloadlib.iz.b.a;
        boolean optSwitch = com.ss.android.downloadlib.l.b.l(model).iz("app_link_opt_switch") == 1;
        boolean optInstallSwitch = com.ss.android.downloadlib.l.b.l(model).iz("app_link_opt_install_switch") == 1;
        if (!optSwitch || !optInstallSwitch) {
            finishAction.c();
            return;
        }
        d installCallback = new d(finishAction, 9);
        boolean foregroundFirst = com.ss.android.socialbase.downloader.b.b.b().iz();
        // l.b.L() is tried only when the first reading is false and the device runs API 29
        // (Android 10) or later.
        if (!foregroundFirst && Build.VERSION.SDK_INT >= 29) {
            com.ss.android.downloadlib.l.b.L();
        }
        boolean foregroundSecond = com.ss.android.socialbase.downloader.b.b.b().iz();
        // d0 is set only when the flag turned from false to true around the L() call. A model that
        // was already true, or that stayed false, is left untouched.
        if (!foregroundFirst && foregroundSecond && model != null) {
            model.d0 = true;
        }
        installCallback.c();
        com.ss.android.socialbase.downloader.f.b.iz("AppInstallOptimiseHelper", "AppInstallOptimiseHelper-->isAppForegroundSecond:::" + foregroundSecond);
        // With the flag true nothing more is needed. Otherwise f(model, installCallback) is
        // registered so it can act when the downloader's b.b() state changes later.
        if (foregroundSecond) {
            return;
        }
        com.ss.android.socialbase.downloader.b.b.b().b(new f(model, installCallback));
    }

    @Override // com.ss.android.socialbase.appdownloader.qp.b
    public final void a(qp info, g callback) {
        switch (this.mode) {
            case 0: {
                com.ss.android.downloadlib.yo.b finishAction = new com.ss.android.downloadlib.yo.b(callback, 8);
                com.ss.android.iz.b.iz.b model = c.a.b(info);
                // The dialog path needs a non-null model, because shouldShowInstallDialog inspects
                // it. A record with no model always takes the direct path.
                if (model != null && DebugLog.shouldShowInstallDialog(model)) {
                    OaidAndChatHelper oaidAndChatHelper = new OaidAndChatHelper(this, info, finishAction);
                    Intent intent = TTDelegateActivity.h();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", 9);
                    // The helper is handed over through a static field, not the intent, so it must
                    // be set before startActivity. Without a context the activity never starts,
                    // and finishAction is never called from here.
                    TTDelegateActivity.d_3 = oaidAndChatHelper;
                    if (s.getContext() != null) {
                        s.getContext().startActivity(intent);
                    }
                } else {
                    startOptimisedInstall(info, finishAction);
                }
                break;
            }
            default: {
                if (info != null) {
                    com.ss.android.iz.b.iz.b model = c.a.b(info);
                    if (model != null) {
                        info.qp(model.j);
                    }
                }
                callback.b();
                break;
            }
        }
    }
}
