/*
 * An upload callback that wraps each outcome, success with its URL or failure with its message, in
 * an ImageUploadRunnable together with the image index. It runs that runnable on the activity's UI
 * thread.
 */
package com.bumptech.glide.load.engine;

import com.ixvavik.rc.network.OSSShangHaiService;
import com.ixvavik.rc.ui.activity.ComplaintActivity;
import com.ixvavik.rc.ui.activity.ImageUploadRunnable;

/**
 * ComplaintActivity's upload callback for the image at one index: hands the result to the UI thread as an
 * ImageUploadRunnable (b_4 is the activity).
 */
public final class i implements OSSShangHaiService.UploadCallback {
    public final Object b_4;
    /**
     * The image's slot, carried into both outcomes so the result can be matched to its picture.
     */
    public final int index;

    public i(ComplaintActivity activity, int index) {
        this.b_4 = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(String url) {
        ((ComplaintActivity) b_4).runOnUiThread(new ImageUploadRunnable(this, true, index, url, null));
    }

    @Override
    public void onFailed(String errorMsg) {
        ((ComplaintActivity) b_4).runOnUiThread(new ImageUploadRunnable(this, false, index, null, errorMsg));
    }
}
