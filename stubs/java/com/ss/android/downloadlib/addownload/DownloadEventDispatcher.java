/* Stand-in for the download SDK's status dispatcher as DownloadStartTask names it (listener snapshot; dispatch has no behaviour). */
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.core.DownloadStatusChangeListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadEventDispatcher {
    public final EventModel eventModel = new EventModel();
    public boolean fileStatusReported;

    public static List<DownloadStatusChangeListener> snapshot(Map listeners) {
        return new ArrayList<DownloadStatusChangeListener>(listeners.values());
    }

    public void dispatch(DownloadInfo info, String tag, List<DownloadStatusChangeListener> listeners, boolean pending) {
    }

    public static class EventModel {
        public Object config;
    }
}
