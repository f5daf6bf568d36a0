/* Stand-in for the download SDK's download model type (com.ss.android.download.api.model.DownloadModel; called members only, no behaviour). */
package com.ss.android.download.api.model;

public interface DownloadModel {
}
