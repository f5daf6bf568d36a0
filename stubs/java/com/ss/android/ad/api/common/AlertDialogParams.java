/* Stand-in for the download SDK's alert dialog parameters (no behaviour). */
package com.ss.android.ad.api.common;

import android.content.Context;

public class AlertDialogParams {
    public Context context;
    public String title;
    public Object message;
    public Object negativeText;
    public Object positiveText;
    public int style;
    public Object listener;
}
