/* Stand-in for the download SDK's download model (com.ss.android.downloadad.api.model.DownloadInfo; called members only, no behaviour). */
package com.ss.android.downloadad.api.model;

import com.ss.android.download.api.model.DownloadModel;

public class DownloadInfo implements DownloadModel {
    public String downloadUrl;
    public long id;
}
