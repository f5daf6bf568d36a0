/* Stand-in for the download SDK's event reporter (no behaviour). */
package com.ss.android.socialbase.appdownloader.util;

import android.app.Activity;

import com.ss.android.downloadad.api.model.AdDownloadModel;

public class EventReporter {
    public static void reportEvent(Object scene, String event, Object extra, AdDownloadModel model) {
    }

    public static void installApp(Activity activity, int downloadId, boolean fromDialog) {
    }
}
