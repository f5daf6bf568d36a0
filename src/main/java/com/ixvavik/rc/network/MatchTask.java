/*
 * A Runnable whose action is chosen by kind, and each of the three constructors fixes that kind.
 * Kind 0 runs STBApiClient.runMatchRequest with the key code and value. Kind 1 stores an IR match
 * result in the IR test activity and reports success. Any other kind, which the constructor taking
 * w sets as 2, forwards its list, value and key code to w.b. Because each constructor sets kind
 * itself, the casts in run always match the constructor that was used.
 */
package com.ixvavik.rc.network;

import com.ixvavik.rc.model.IRMatchResult;
import com.ixvavik.rc.ui.activity.IRCodeCallback;
import com.ixvavik.rc.ui.activity.IRTestActivity;
import com.sigmob.sdk.nativead.w;

import java.util.List;

public final class MatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;
    public final String keyCode;
    /**
     * For kind 0 this is passed to the match request, and for kind 1 it is the index into
     * matchResults.
     */
    public final int value;

    public MatchTask(w target, List payload, int value, String keyCode) {
        this.kind = 2;
        this.target = target;
        this.value = value;
        this.payload = payload;
        this.keyCode = keyCode;
    }

    public MatchTask(STBApiClient target, String keyCode, int value, STBApiClient.MatchCallback payload) {
        this.kind = 0;
        this.target = target;
        this.keyCode = keyCode;
        this.value = value;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.value;
        String keyCode = this.keyCode;
        Object target = this.target;
        switch (kind) {
            case 0:
                STBApiClient.runMatchRequest((STBApiClient) target, keyCode, value, (STBApiClient.MatchCallback) this.payload);
                break;
            case 1:
                IRCodeCallback codeCallback = (IRCodeCallback) target;
                IRMatchResult result = (IRMatchResult) this.payload;
                // The key code is attached to the result before it is stored, so the stored entry
                // carries the key that produced it.
                result.setKeyCode(keyCode);
                IRTestActivity activity = codeCallback.activity;
                // List.set replaces an existing element, so value must be in the range 0 to size-1
                // or an IndexOutOfBoundsException is thrown and reportMatchSuccess is never
                // reached.
                activity.matchResults.set(value, result);
                activity.reportMatchSuccess();
                break;
            default:
                w.b((w) target, (List) this.payload, value, keyCode);
                break;
        }
    }

    public MatchTask(IRCodeCallback codeCallback, IRMatchResult result, String keyCode, int value) {
        this.kind = 1;
        this.target = codeCallback;
        this.payload = result;
        this.keyCode = keyCode;
        this.value = value;
    }
}
