/* Stand-in for the download SDK's add-download parameters (com.ss.android.downloadlib.addownload.core.AddDownloadParams; called members only, no behaviour). */
package com.ss.android.downloadlib.addownload.core;

import com.ss.android.download.api.model.DialogEventInfo;
import com.ss.android.download.api.model.DialogExtra;
import com.ss.android.download.api.model.DownloadModel;

public class AddDownloadParams {
    public DownloadModel model;
    public DialogEventInfo eventInfo;
    public DialogExtra extra;
}
