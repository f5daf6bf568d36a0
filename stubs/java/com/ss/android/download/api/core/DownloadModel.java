/* Stand-in for the download SDK's download model type (com.ss.android.download.api.core). */
package com.ss.android.download.api.core;

public interface DownloadModel {
}
