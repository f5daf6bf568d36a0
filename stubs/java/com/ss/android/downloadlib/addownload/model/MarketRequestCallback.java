/* Stand-in for the download SDK's market request callback (no behaviour). */
package com.ss.android.downloadlib.addownload.model;

import com.ss.android.downloadad.api.model.AdModel;

public interface MarketRequestCallback extends AdModel {
}
