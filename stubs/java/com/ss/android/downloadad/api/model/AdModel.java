/* Stand-in for the download SDK's ad model (no behaviour). */
package com.ss.android.downloadad.api.model;

public interface AdModel {
}
