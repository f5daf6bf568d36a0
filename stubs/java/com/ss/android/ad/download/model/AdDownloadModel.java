/* Stand-in for the download SDK's ad download model (package name, url, extra and ad type). */
package com.ss.android.ad.download.model;

import com.ss.android.download.api.core.DownloadModel;

public class AdDownloadModel implements DownloadModel {
    public String packageName;
    public String url;
    public String extra;
    public int type;
}
