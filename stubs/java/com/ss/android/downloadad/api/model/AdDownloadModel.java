/* Stand-in for the download SDK's ad download model (no behaviour). */
package com.ss.android.downloadad.api.model;

public interface AdDownloadModel extends AdModel {
}
