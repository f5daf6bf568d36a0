/* Stand-in for the download SDK's alert dialog description (no behaviour). */
package com.ss.android.ad.api.common;

import android.app.Activity;

import com.ss.android.downloadlib.addownload.bridge.DelegateHolder;

public class AlertDialogInfo {
    public Activity activity;
    public String title;
    public String message;
    public String negativeText;
    public String positiveText;
    public boolean cancelable;
    public Object extra;
    public DelegateHolder listener;
    public int style;
}
