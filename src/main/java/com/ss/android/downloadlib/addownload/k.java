/*
 * Runs one of two actions for a q task, chosen by the mode given at construction: tell listeners
 * an install happened, or show the fixed resume toast.
 */
package com.ss.android.downloadlib.addownload;

import java.util.ArrayList;

public final class k implements Runnable {

    public final int a;
    public final q b;

    public k(final q task, int mode) {
        this.a = mode;
        this.b = task;
    }

    @Override
    public final void run() {
        // Mode 0 calls onInstalled on each listener in the list cast from c.a(task.e_3); any other
        // mode passes the task's n_3 model to s.h() with message kind 13.
        switch (a) {
            case 0:
                final q task = this.b;
                for (com.ss.android.b.b.qp.f listener : (ArrayList<com.ss.android.b.b.qp.f>) c.a(task.e_3)) {
                    listener.onInstalled(task.r());
                }
                return;
            default:
                s.h().b(13, s.getContext(), this.b.n_3, "已恢复下载", null, 0);
                return;
        }
    }
}
