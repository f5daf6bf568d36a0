/*
 * Returns the integrated SDK version string from SDKStatus as a Callable result.
 */
package com.ads.tasks;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.concurrent.Callable;

public final class SdkVersionCallable implements Callable
{
    public final GdtAdProvider holder;

    @Override
    public final Object call()
    {
        // The getClass call only throws NullPointerException when holder is null.
        this.holder.getClass();
        return SDKStatus.getIntegrationSDKVersion();
    }

    public SdkVersionCallable(GdtAdProvider holder)
    {
        this.holder = holder;
    }
}
