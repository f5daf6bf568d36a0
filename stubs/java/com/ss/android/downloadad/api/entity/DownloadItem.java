/* Stand-in for the download SDK's stored download item (com.ss.android.downloadad.api.entity.DownloadItem; called members only, no behaviour). */
package com.ss.android.downloadad.api.entity;

import com.ss.android.download.api.model.DialogEventInfo;
import com.ss.android.download.api.model.DialogExtra;
import com.ss.android.download.api.model.DownloadModel;
import com.ss.android.downloadad.api.model.DownloadInfo;

public class DownloadItem {
    public final DownloadModel model;
    public final Object eventInfo;
    public final Object extra;
    public String downloadUrl;
    public int downloadId;
    public String quietCleanFlag;

    public DownloadItem(DownloadModel model, Object eventInfo, Object extra, int downloadId) {
        this.model = model;
        this.eventInfo = eventInfo;
        this.extra = extra;
        this.downloadId = downloadId;
        if (model instanceof DownloadInfo) {
            this.downloadUrl = ((DownloadInfo) model).downloadUrl;
        }
    }
}
