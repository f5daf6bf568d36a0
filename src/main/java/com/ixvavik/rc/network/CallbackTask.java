/*
 * A Runnable that replays an OkHttp outcome to an ApiCallback. Kind 0 passes a Response to
 * NetRequestUtil$1.handleResponse, kind 1 passes an IOException to handleFailure, and any other
 * kind does nothing.
 */
package com.ixvavik.rc.network;

import com.ixvavik.rc.network.interfaces.ApiCallback;

import java.io.IOException;

import okhttp3.Response;

public final class CallbackTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The target must be a Response for kind 0 and an IOException for kind 1; the payload is the
     * ApiCallback in both cases.
     */
    public CallbackTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NetRequestUtil$1.handleResponse((Response) this.target, (ApiCallback) this.payload);
                return;
            case 1:
                NetRequestUtil$1.handleFailure((IOException) this.target, (ApiCallback) this.payload);
                return;
            default:
                return;
        }
    }
}
