/* Stand-in for the download SDK's app privacy-policy page (holds its ad id; no behaviour). */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
    public long c;
}
