/*
 * A long press saves the QR code to the gallery, and the press is always reported as consumed. On
 * API 29 and later it saves directly. Below that it needs WRITE_EXTERNAL_STORAGE and, if that is
 * missing, requests it with code 1001 instead of saving.
 */
package com.ixvavik.rc.ui.activity;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ContactLongClickListener implements View.OnLongClickListener {
    public final ContactServiceActivity activity;

    public ContactLongClickListener(ContactServiceActivity contactServiceActivity) {
        this.activity = contactServiceActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int i = Build.VERSION.SDK_INT;
        ContactServiceActivity contactServiceActivity = this.activity;
        if (i >= 29) {
            contactServiceActivity.saveQrCodeToGallery();
            return true;
        } else if (ContextCompat.checkSelfPermission(contactServiceActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            // Nothing is saved in this path. The permission result arrives in the activity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(contactServiceActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
            return true;
        } else {
            contactServiceActivity.saveQrCodeToGallery();
            return true;
        }
    }
}
