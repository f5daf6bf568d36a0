/*
 * Applies one image upload result to ComplaintActivity by slot index. On success it stores the
 * returned URL in uploadedUrls at that index. On failure it removes that slot from imagePaths and
 * uploadedUrls, redraws the image views and shows the error message.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.utils.ToastUtils;

import java.util.ArrayList;

public final class ImageUploadRunnable implements Runnable {
    public final int index;
    public final com.bumptech.glide.load.engine.i uploader;
    public final String url;
    public final boolean success;
    public final String errorMessage;

    public ImageUploadRunnable(com.bumptech.glide.load.engine.i uploader, boolean success, int i, String str, String str2) {
        this.uploader = uploader;
        this.success = success;
        this.index = i;
        this.url = str;
        this.errorMessage = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ComplaintActivity complaintActivity = (ComplaintActivity) this.uploader.b_4;
        boolean success = this.success;
        int i = this.index;
        if (success) {
            complaintActivity.uploadedUrls.set(i, this.url);
            return;
        }
        // Each list is bounds-checked on its own, so a failing index past the end of a list
        // removes nothing from it instead of throwing. Removing a slot shifts the later slots down
        // by one: if index 0 fails out of three, the other two move to 0 and 1.
        if (i < complaintActivity.imagePaths.size()) {
            complaintActivity.imagePaths.remove(i);
        }
        ArrayList<String> arrayList = complaintActivity.uploadedUrls;
        if (i < arrayList.size()) {
            arrayList.remove(i);
        }
        complaintActivity.refreshImageViews();
        ToastUtils.showToast(complaintActivity, "图片上传失败: " + this.errorMessage);
    }
}
