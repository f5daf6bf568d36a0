/* Stand-in for the download SDK's dialog holder (com.ss.android.downloadlib.DialogHolder; called members only, no behaviour). */
package com.ss.android.downloadlib;

public class DialogHolder {
    public Object downloadSdk;
}
