/*
 * Wraps the bridge's getResult in a Callable so it can be handed to AsyncUtil.submit and run on
 * the shared worker thread.
 */
package com.synovan.ks.adapter.core.impl;

import java.util.concurrent.Callable;

public final class FeedLoadCallable implements Callable {

    public final KsFeedBridge holder;

    public FeedLoadCallable(KsFeedBridge holder) {
        this.holder = holder;
    }

    @Override
    public Object call() {
        return holder.getResult();
    }
}
