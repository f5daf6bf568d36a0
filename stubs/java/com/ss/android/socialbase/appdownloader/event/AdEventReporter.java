/* Stand-in for the download SDK's event reporter (com.ss.android.socialbase.appdownloader.event.AdEventReporter; called members only, no behaviour). */
package com.ss.android.socialbase.appdownloader.event;

import android.util.Log;

import org.json.JSONObject;

public class AdEventReporter {
    public static void sendDialogEvent(String event, Object model, Object eventInfo, Object extra) {
        Log.d("AdEventReporter", event);
    }

    public static void sendEvent(String event, JSONObject params, Object item) {
        Log.d("AdEventReporter", event + " " + params);
    }
}
