/*
 * Receives the match list from STBApiClient and posts each outcome back to the activity's UI
 * thread, so the runnables that handle it may touch views. Success forwards the result list; the
 * error path does not pass errorMsg on.
 */
package com.ixvavik.rc.ui.activity;

import androidx.constraintlayout.helper.widget.a_2;
import com.ixvavik.rc.network.STBApiClient;

import java.util.List;

public final class IRMatchCallback implements STBApiClient.MatchCallback {

    public final IRTestActivity activity;

    public IRMatchCallback(IRTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(List result) {
        IRTestActivity activity = this.activity;
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.b(21, IRMatchCallback.this, result));
    }

    @Override
    public final void onError(String errorMsg) {
        IRTestActivity activity = this.activity;
        activity.runOnUiThread(new a_2(IRMatchCallback.this, 17));
    }
}
