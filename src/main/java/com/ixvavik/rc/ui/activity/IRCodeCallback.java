/*
 * Receives the outcome of a code request for one match result and group, and moves both outcomes
 * onto the activity's UI thread before anything else is done. On success the response string, the
 * match result and the group index are handed to a MatchTask; on error the message is posted
 * instead.
 */
package com.ixvavik.rc.ui.activity;

import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.network.MatchTask;
import com.ixvavik.rc.network.STBApiClient;

public final class IRCodeCallback implements STBApiClient.CodeCallback {

    public final IRTestActivity activity;
    public final IRMatchResult matchResult;
    public final int groupIndex;

    public IRCodeCallback(IRTestActivity activity, IRMatchResult matchResult, int groupIndex) {
        this.activity = activity;
        this.matchResult = matchResult;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void onSuccess(String result) {
        IRTestActivity activity = this.activity;
        activity.runOnUiThread(new MatchTask(IRCodeCallback.this, matchResult, result, groupIndex));
    }

    @Override
    public final void onError(String errorMsg) {
        IRTestActivity activity = this.activity;
        activity.runOnUiThread(new androidx.constraintlayout.motion.widget.b(22, IRCodeCallback.this, errorMsg));
    }
}
