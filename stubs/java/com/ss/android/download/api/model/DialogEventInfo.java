/* Stand-in for the download SDK's dialog event data (com.ss.android.download.api.model.DialogEventInfo; called members only, no behaviour). */
package com.ss.android.download.api.model;

public class DialogEventInfo {
}
