package com.ss.android.downloadlib.addownload;

import com.ss.android.downloadlib.addownload.b.e;

/**
 * Implements e by calling a.d(true) on delete(); the task field is stored alongside.
 */
public final class l implements e {

    public final q a;

    public l(final q task) {
        this.a = task;
    }

    @Override
    public void delete() {
        a.d(true);
    }
}
