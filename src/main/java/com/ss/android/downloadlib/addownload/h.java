/*
 * Receives an address lookup result and forwards it to the Activity held in b_4 by posting a
 * runnable on that Activity's UI thread. kind chooses the runnable: 10 builds
 * LocationResultRunnable with flag 1 for a result and 0 for an error, and any other kind builds
 * the other runnable classes.
 */
package com.ss.android.downloadlib.addownload;

import android.app.Activity;

import com.ixvavik.rc.manager.AddressCallback;
import com.ixvavik.rc.ui.activity.LocationResultRunnable;

/**
 * The auto-locate callback of the region screens (b_4 = the screen): kind 10 the city screen,
 * kind 11 the province screen. Results are handed on on the screen's UI thread.
 */
public final class h implements AddressCallback {
    public final Object b_4;
    public final int kind;

    public h(Object screen, int kind) {
        this.b_4 = screen;
        this.kind = kind;
    }

    /**
     * Kind 10 forwards only the city; any other kind forwards province and city together.
     */
    @Override
    public void onAddress(String province, String city) {
        ((Activity) b_4).runOnUiThread(kind == 10 ? new LocationResultRunnable(this, city, 1) : new androidx.room.e(5, this, province, city));
    }

    /**
     * Only the message is forwarded; b_4 must be an Activity or the cast throws
     * ClassCastException.
     */
    @Override
    public void onError(String message) {
        ((Activity) b_4).runOnUiThread(kind == 10 ? new LocationResultRunnable(this, message, 0) : new androidx.constraintlayout.motion.widget.b(25, this, message));
    }
}
