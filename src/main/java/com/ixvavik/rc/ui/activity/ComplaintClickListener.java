/*
 * Handles two buttons of ComplaintActivity by mode. Mode 0 validates the report text, the contact
 * and the uploaded image URLs. It then shows a progress dialog and sends everything as a JSON
 * feedback request through BizFeedBackApi. Any other mode opens the gallery picker with request
 * code 1001, but first asks for read-storage permission through a dialog if it has not been
 * granted.
 */
package com.ixvavik.rc.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixvavik.rc.R;
import com.ixvavik.rc.network.interfaces.BizFeedBackApi;
import com.ixvavik.rc.utils.PermissionDialogClickListener;
import com.ixvavik.rc.utils.StoragePermissionClickListener;
import com.ixvavik.rc.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComplaintClickListener implements View.OnClickListener {
    public final int mode;
    public final ComplaintActivity activity;

    public ComplaintClickListener(ComplaintActivity complaintActivity, int i) {
        this.mode = i;
        this.activity = complaintActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComplaintActivity complaintActivity = this.activity;
        switch (this.mode) {
            case 0:
                String trim = complaintActivity.contentInput.getText().toString().trim();
                String trim2 = complaintActivity.contactInput.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty content, then empty
                // contact, then no images, then an image still uploading.
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showToastWithIcon(complaintActivity, "请填写举报内容", R.mipmap.error);
                    return;
                } else if (TextUtils.isEmpty(trim2)) {
                    ToastUtils.showToastWithIcon(complaintActivity, "请留下您的联系方式", R.mipmap.error);
                    return;
                } else if (complaintActivity.uploadedUrls.isEmpty()) {
                    ToastUtils.showToastWithIcon(complaintActivity, "请上传至少一张照片", R.mipmap.error);
                    return;
                } else if (!complaintActivity.uploadedUrls.contains("")) {
                    // The URLs are copied before the JSON is built, so later changes to
                    // uploadedUrls do not alter the list being sent.
                    ArrayList<String> arrayList = new ArrayList<>(complaintActivity.uploadedUrls);
                    _COROUTINE.a_2.showProgressDialog(complaintActivity);
                    try {
                        // The payload has fixed title and type values, the trimmed advice and
                        // contact text, and url as a JSON array of the copied URLs.
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("title", "意见反馈");
                        jSONObject.put("type", "举报");
                        jSONObject.put("advice", trim);
                        jSONObject.put("contact", trim2);
                        JSONArray jSONArray = new JSONArray();
                        Iterator<String> it = arrayList.iterator();
                        while (it.hasNext()) {
                            jSONArray.put(it.next());
                        }
                        jSONObject.put("url", jSONArray);
                        BizFeedBackApi.sendAdvice(complaintActivity, jSONObject, new com.ss.android.downloadlib.addownload.r(complaintActivity, 10));
                        return;
                    } catch (JSONException e) {
                        _COROUTINE.a_2.dismissProgressDialog();
                        e.printStackTrace();
                        return;
                    }
                } else {
                    ToastUtils.showToastWithIcon(complaintActivity, "请等待所有图片上传完成后再提交", R.mipmap.error);
                    return;
                }
            default:
                int i = ComplaintActivity.DEFAULT_CODE;
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when access is granted. Any
                // other value shows an explanation dialog that back presses and outside touches
                // cannot dismiss, and the picker is not launched in that path.
                if (ContextCompat.checkSelfPermission(complaintActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    new AlertDialog.Builder(complaintActivity).setTitle("需要存储权限").setMessage("为了上传照片证据，我们需要访问您的相册来选择图片。请在接下来的弹窗中允许\"读取存储空间\"权限。").setPositiveButton("确定", new StoragePermissionClickListener(complaintActivity, new cn.belnoro.android.oaid.tasks.DispatchTask(complaintActivity, 9))).setNegativeButton("取消", new PermissionDialogClickListener(complaintActivity, 0)).setCancelable(false).show();
                    return;
                }
                // The picked image returns to the activity's onActivityResult with request code
                // 1001.
                complaintActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1001);
                return;
        }
    }
}
