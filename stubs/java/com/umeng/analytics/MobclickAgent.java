// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent (session and page settings); it logs only.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL
    }

    /**
     * Only logs the value; the Umeng SDK applies it as a setting.
     */
    public static void setSessionContinueMillis(long millis) {
        Log.d(TAG, "session continue millis " + millis);
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection mode " + mode);
    }
}
