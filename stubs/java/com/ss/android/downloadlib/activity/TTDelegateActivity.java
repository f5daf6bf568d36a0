/* Stand-in for the download SDK's delegate activity (com.ss.android.downloadlib.activity.TTDelegateActivity; a plain Activity). */
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
