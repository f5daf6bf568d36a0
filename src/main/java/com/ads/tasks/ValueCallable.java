/*
 * Defers the wrapper's getValue call as a Callable, returning its result unchanged.
 */
package com.ads.tasks;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable
{
    public final GdtNativeExpressAd holder;

    @Override
    public final Object call()
    {
        return this.holder.getValue();
    }

    public ValueCallable(GdtNativeExpressAd holder)
    {
        this.holder = holder;
    }
}
