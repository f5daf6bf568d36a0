/* Stand-in for the download SDK's delegate activity (com.ss.android.downloadlib.activity.TTDelegateActivity; a plain Activity):
   h() is the intent that opens it, d_3 the install dialog's handler it reads; c(model, type, ...) opens it for a dialog type. */
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
    public static Object d_3;

    public static android.content.Intent h() {
        return new android.content.Intent(com.ss.android.downloadlib.addownload.s.getContext(), TTDelegateActivity.class);
    }

    public static void c(Object model, int type, String title, String message, String positive, String negative) {
        android.content.Intent intent = h();
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        com.ss.android.downloadlib.addownload.s.getContext().startActivity(intent);
    }
}
