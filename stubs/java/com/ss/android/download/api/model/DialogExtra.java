/* Stand-in for the download SDK's dialog extra data (com.ss.android.download.api.model.DialogExtra; called members only, no behaviour). */
package com.ss.android.download.api.model;

public class DialogExtra {
}
