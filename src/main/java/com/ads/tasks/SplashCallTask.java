/*
 * Callable that returns the holder's request id so it can be fetched through a Future on another
 * thread.
 */
package com.ads.tasks;

import java.util.concurrent.Callable;

public final class SplashCallTask implements Callable {
    public final SplashAdHolder holder;

    @Override
    public Object call() {
        return holder.getRequestId();
    }

    public SplashCallTask(SplashAdHolder holder) {
        this.holder = holder;
    }
}
