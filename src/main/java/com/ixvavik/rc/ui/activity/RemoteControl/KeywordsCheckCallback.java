/*
 * Receives the result of a keywords check for a keyword tied to a dialog and moves handling onto
 * the activity's UI thread. On success, the model, dialog and keyword are wrapped in an
 * ActionTask. On failure, a separate runnable that holds this callback is posted.
 */
package com.ixvavik.rc.ui.activity.RemoteControl;

import androidx.appcompat.app.AlertDialog;

import com.ixvavik.rc.network.ActionTask;
import com.ixvavik.rc.network.interfaces.KeywordsCheckApi;
import com.ixvavik.rc.network.model.KeywordsCheckModel;

// 回调实现：结果通过 runOnUiThread 切换到主线程处理
public final class KeywordsCheckCallback implements KeywordsCheckApi.Callback {
    public final BaseControlActivity activity;

    public final AlertDialog dialog;

    public final String keyword;

    public KeywordsCheckCallback(BaseControlActivity activity, AlertDialog dialog, String keywords) {
        this.activity = activity;
        this.dialog = dialog;
        this.keyword = keywords;
    }

    @Override
    // com.ixvavik.rc.network.interfaces.KeywordsCheckApi.Callback
    public final void onSuccess(KeywordsCheckModel keywordsCheckModel) {
        keywordsCheckModel.toString();
        // ActionTask receives this callback as well as the model, the dialog and the stored
        // keyword.
        ActionTask action = new ActionTask(this, keywordsCheckModel, dialog, this.keyword);
        activity.runOnUiThread(action);
    }

    @Override
    // com.ixvavik.rc.network.interfaces.KeywordsCheckApi.Callback
    public final void onFailed(int errCode, String errMsg) {
        // 切换到主线程处理失败
        androidx.constraintlayout.helper.widget.a_2 action = new androidx.constraintlayout.helper.widget.a_2(this, 19);
        activity.runOnUiThread(action);
    }
}
