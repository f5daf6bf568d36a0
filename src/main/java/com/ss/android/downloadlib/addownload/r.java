package com.ss.android.downloadlib.addownload;

import android.app.Activity;
import android.util.Log;

import com.ixvavik.rc.R;
import com.ixvavik.rc.network.interfaces.ApiCallback;
import com.ixvavik.rc.utils.ToastUtils;

import org.json.JSONObject;

/**
 * A holder whose kind decides its role: kind 10 is the complaint's SendAdvice answer (b_4 = the
 * ComplaintActivity): the wait dialog closes, a toast tells the result and the page closes on success.
 * Other kinds only hold their value in b_4 for the download library.
 */
public final class r implements ApiCallback {
    private static final String TAG = "r";
    public final int kind;
    public Object b_4;

    public r(Object owner, int kind) {
        this.b_4 = owner;
        this.kind = kind;
    }

    public r(int kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (kind != 10) {
            return;
        }
        Activity activity = (Activity) b_4;
        _COROUTINE.a_2.dismissProgressDialog();
        ToastUtils.show(activity, "提交成功，感谢您的反馈");
        activity.finish();
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        if (kind != 10) {
            return;
        }
        Log.d(TAG, "advice failed: " + errorCode + " " + errorMsg);
        _COROUTINE.a_2.dismissProgressDialog();
        ToastUtils.showToastWithIcon((Activity) b_4, "提交失败: " + errorMsg, R.mipmap.error);
    }
}
