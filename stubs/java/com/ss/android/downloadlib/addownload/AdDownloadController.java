/* Stand-in for the download SDK's per-ad download controller as DownloadStartTask names it (model, record, listeners, dispatcher). */
package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.core.DownloadModel;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.concurrent.ConcurrentHashMap;

public class AdDownloadController {
    public DownloadModel model;
    public DownloadInfo downloadInfo;
    public boolean silent;
    public Object queueTag;
    public final ConcurrentHashMap listeners = new ConcurrentHashMap();
    public final DownloadEventDispatcher dispatcher = new DownloadEventDispatcher();
    public Context context;

    public static Context getContext(AdDownloadController controller) {
        return controller.context != null ? controller.context : DownloadSettings.getContext();
    }

    public String resolveTag() {
        return queueTag == null ? null : queueTag.toString();
    }
}
