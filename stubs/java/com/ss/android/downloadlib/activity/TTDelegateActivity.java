/* Stand-in for the download SDK's delegate activity (com.ss.android.downloadlib.activity.TTDelegateActivity; a plain Activity):
   onCreate hands on to a() (the subclass's intent handling), h() is the intent that opens it, d_3 the install dialog's handler it reads; c(model, type, ...) opens it for a dialog type. */
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a();
    }

    /** Handles the intent that opened it (subclasses; nothing here). */
    public void a() {
    }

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
