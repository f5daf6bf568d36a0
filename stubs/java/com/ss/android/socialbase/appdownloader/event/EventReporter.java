/* Stand-in for the download SDK's event reporter (events logged, not sent). */
package com.ss.android.socialbase.appdownloader.event;

import android.util.Log;

public class EventReporter {
    private static final String TAG = "EventReporter";

    public static void sendEvent(String tag, String label, Object extra, long value, long extValue, Object eventModel) {
        Log.d(TAG, label + ": " + value);
    }
}
