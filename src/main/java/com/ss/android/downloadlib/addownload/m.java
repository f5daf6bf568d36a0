/*
 * Holds the arguments of a pause request for a q task and applies them in a(b). Both modes first
 * look up the download's info if the task has none and the fix_handle_pause setting is on, then
 * pass it to task.b_4.d with the keepOnWifi flag. If the info exists, the network check passes and
 * vr() is true, the info's lm() runs and a reserve-wifi event is logged; otherwise the pause is
 * recorded. The two modes differ only in which logging call and event name they use for that
 * event.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.iz.b.iz.b;
import com.ss.android.socialbase.downloader.l.qp;

public final class m {

    public final int a;
    public final q f_3;
    public final int b_4;
    public final boolean c;
    public final b d;
    public final int e;

    public m(
            final q task, final int downloadId, final boolean keepOnWifi, b logExtra, int pauseCause, int mode) {
        this.a = mode;
        this.f_3 = task;
        this.b_4 = downloadId;
        this.c = keepOnWifi;
        this.d = logExtra;
        this.e = pauseCause;
    }

    public final void a(b adModel) {
        switch (a) {
            case 0:
                final q task = this.f_3;
                // The lookup by downloadId only fills a missing info, so an info the task already
                // holds is never replaced; with the setting off, a null info is passed on as null.
                if (task.g == null && com.ss.android.socialbase.downloader.cd.b.qp().b("fix_handle_pause")) {
                    task.g = com.ss.android.socialbase.downloader.downloader.l.iz(s.getContext()).am(b_4);
                }
                task.b_4.d(task.g, c);
                if (task.g != null && com.ss.android.socialbase.downloader.jc.f.iz(s.getContext()) && task.g.vr()) {
                    qp info = task.g;
                    info.lm();
                    com.ss.android.socialbase.appdownloader.f.b_2.x(
                            "cancel_pause_reserve_wifi_cancel_on_wifi", null, d);
                } else {
                    // The pause path stores the time on the model passed in before
                    // task.b(downloadId, pauseCause) records the pause, so callers must pass the
                    // model that belongs to this task.
                    g.a.b(task.n_3, task.g);
                    adModel.W = System.currentTimeMillis();
                    task.b(b_4, e);
                }
                return;
            default:
                final q task2 = this.f_3;
                if (task2.g == null && com.ss.android.socialbase.downloader.cd.b.qp().b("fix_handle_pause")) {
                    task2.g = com.ss.android.socialbase.downloader.downloader.l.iz(s.getContext()).am(b_4);
                }
                task2.b_4.d(task2.g, c);
                if (task2.g != null && com.ss.android.socialbase.downloader.jc.f.iz(s.getContext()) && task2.g.vr()) {
                    qp info2 = task2.g;
                    info2.lm();
                    com.ss.android.socialbase.appdownloader.f.b_2.v(
                            null, "pause_reserve_wifi_cancel_on_wifi", null, d);
                } else {
                    g.a.b(task2.n_3, task2.g);
                    adModel.W = System.currentTimeMillis();
                    task2.b(b_4, e);
                }
                return;
        }
    }
}
