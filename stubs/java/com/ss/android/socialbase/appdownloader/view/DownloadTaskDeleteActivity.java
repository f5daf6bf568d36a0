/* Stand-in for the download SDK's delete-task page (no behaviour). */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
